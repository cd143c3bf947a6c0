/*
 * Shows sehri and iftar times for one date, read from a JSON asset of Ramadan days. The user can
 * move between dates with next and previous buttons or pick one in a date dialog. populateRazaTime
 * rebuilds rozaTimes from the asset on every lookup, and each handler then scans that list for the
 * entry whose DATE text matches the date in edtRamadanDate and fills the day label and the two
 * time views. The edit field holds the current date as FORMAT2 text, which changeRamadanDate
 * parses and rewrites. Both the previous button and the picker refuse dates before today.
 */
package com.braretia.bangla.imam.naobir.hadis.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.braretia.bangla.imam.naobir.hadis.R;
import com.braretia.bangla.imam.naobir.hadis.ramadan.RamadanJsonUtils;
import com.braretia.bangla.imam.naobir.hadis.ramadan.RozaTime;
import com.braretia.bangla.imam.naobir.hadis.util.DateUtils;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RamadanViewFragment extends Fragment implements View.OnClickListener {

    private EditText edtRamadanDate;
    /**
     * year, month and day hold the last date chosen in the picker, with month zero-based as
     * DatePickerDialog reports it.
     */
    private int year;
    private int month;
    private int day;
    TextView txtRamadanDay;
    private ImageButton imgNext,imgPrevious;
    /**
     * Replaced by populateRazaTime; stays null if the asset's status is not "ok" on the first
     * read.
     */
    ArrayList<RozaTime> rozaTimes;
    TextView txtsehriTime,txtIftarTime;
    private Context mcContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setRetainInstance(true);
        // Captured once. With a retained instance, onCreate does not run again after rotation, so
        // the application context is kept rather than the first activity.
        mcContext = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ramadan_content, container, false);

        txtRamadanDay = view.findViewById(R.id.txtRamadanDay);
        imgNext= view.findViewById(R.id.imgNext);
        imgPrevious= view.findViewById(R.id.imgPrevious);
        edtRamadanDate= view.findViewById(R.id.edtRamadanDate);
        txtsehriTime = view.findViewById(R.id.txtsehriTime);
        txtIftarTime = view.findViewById(R.id.txtIftarTime);


        // Must run before the loop below, which reads rozaTimes.
        populateRazaTime();

        for (RozaTime rozaTime : rozaTimes ) {
            Log.d("dd",(rozaTime.getDATE()));
            // Today is matched in FORMAT12 here, so the asset's DATE strings must use the same
            // text that getToday(FORMAT12) and getFormattedRozaDate produce. With no match the
            // views keep their layout defaults.
            if (DateUtils.getToday(DateUtils.FORMAT12).equals(rozaTime.getDATE())) {

                txtRamadanDay.setVisibility(View.VISIBLE);
                txtRamadanDay.setText(getString(R.string.today)+" "+DateUtils.getDay(rozaTime.getDATE())+" - "+Utils.getDateInBangla(rozaTime.getROZA()+"")+" "+getString(R.string.ramadan));
                edtRamadanDate.setText(rozaTime.getDATE());
                txtsehriTime.setText(rozaTime.getSEHR());
                txtIftarTime.setText(rozaTime.getIFTER());
                break;
            }
        }


        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field means there is no date to step from, so the tap is ignored.
                if (edtRamadanDate.getText().toString().length() > 0 ) {
                    // Moves the field one day forward, then rereads the asset and searches for the
                    // new date.
                    changeRamadanDate(edtRamadanDate.getText().toString(), R.id.imgNext);
                    Log.e("dd",edtRamadanDate.getText().toString());
                    Log.e("dd",DateUtils.getFormattedRozaDate(edtRamadanDate.getText().toString()));
                    populateRazaTime();

                    // Each non-matching entry writes "00" to both times and hides the day label,
                    // while a matching entry overwrites them and stops the loop. The final state
                    // is therefore either the match or the "00" placeholders, and an empty list
                    // leaves the views unchanged.
                    for (RozaTime rozaTime : rozaTimes ) {
                        Log.d("",(rozaTime.getDATE()));
                        if (DateUtils.getFormattedRozaDate(edtRamadanDate.getText().toString()).equals(rozaTime.getDATE())) {
                            txtRamadanDay.setVisibility(View.VISIBLE);
                            txtRamadanDay.setText(getString(R.string.today)+" "+DateUtils.getDay(rozaTime.getDATE())+" - "+Utils.getDateInBangla(rozaTime.getROZA()+"")+" "+getString(R.string.ramadan));
                            txtsehriTime.setText(rozaTime.getSEHR());
                            txtIftarTime.setText(rozaTime.getIFTER());
                            break;
                        }
                        else{
                            txtsehriTime.setText("00");
                            txtIftarTime.setText("00");
                            txtRamadanDay.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtRamadanDate.getText().toString().length() > 0) {
                    // Only steps back when the shown date is after the current moment; see
                    // changeRamadanDate.
                    changeRamadanDate(edtRamadanDate.getText().toString(), R.id.imgPrevious);
                    populateRazaTime();
                    for (RozaTime rozaTime : rozaTimes ) {
                        Log.d("",(rozaTime.getDATE()));
                        if (DateUtils.getFormattedRozaDate(edtRamadanDate.getText().toString()).equals(rozaTime.getDATE())) {
                            txtRamadanDay.setVisibility(View.VISIBLE);
                            txtRamadanDay.setText(getString(R.string.today)+" "+DateUtils.getDay(rozaTime.getDATE())+" - "+Utils.getDateInBangla(rozaTime.getROZA()+"")+" "+getString(R.string.ramadan));
                            txtsehriTime.setText(rozaTime.getSEHR());
                            txtIftarTime.setText(rozaTime.getIFTER());
                            break;
                        }
                        else {
                            txtsehriTime.setText("00");
                            txtIftarTime.setText("00");
                            txtRamadanDay.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * Parses the asset text as JSON and, when status is "ok", builds a new list with one RozaTime
     * per element of the rozaTime array.
     */
    private void populateRazaTime(){

        try {
            // reading the local json file and getting the raza time
            JSONObject mJson = new JSONObject(RamadanJsonUtils.readJSONFromAsset(mcContext));
            if (mJson.get("status") != null) {
                if (mJson.get("status").toString().equals("ok")) {
                    JSONArray m_jArry = mJson.getJSONArray("rozaTime");
                    Log.e("m_jArry", m_jArry.toString());
                    // The list is replaced before it is filled, so a JSONException part way
                    // through leaves only the entries read so far.
                    rozaTimes = new ArrayList<>();
                    for (int i = 0; i < m_jArry.length(); i++) {
                        JSONObject jo_inside = m_jArry.getJSONObject(i);

                        RozaTime rozaTime = new RozaTime();
                        // ROZA is read as text and converted to an Integer, which the day label
                        // later passes through Utils.getDateInBangla.
                        rozaTime.setROZA(Integer.valueOf(jo_inside.get("ROZA").toString()));
                        rozaTime.setDATE(jo_inside.get("DATE").toString());
                        rozaTime.setSEHR(jo_inside.get("SEHR").toString());
                        rozaTime.setIFTER(jo_inside.get("IFTER").toString());

                        rozaTimes.add(rozaTime);

                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Parses rd with FORMAT2 and writes the neighbouring date back into edtRamadanDate, with the
     * caller's view id choosing the direction. A ParseException leaves the field unchanged.
     */
    private void changeRamadanDate(String rd,int _id){
        Date d = null;
        Log.d("ramadan Date  ", "" + rd);
        DateFormat formatter = new SimpleDateFormat(DateUtils.FORMAT2);
        try {
            d = formatter.parse(rd);

            if (_id == R.id.imgNext){
                Date date = DateUtils.nextDate(d, 1);
                edtRamadanDate.setText(formatter.format(date));
            }
            if (_id== R.id.imgPrevious){
                // The parsed date is the start of its day, so when the field shows today it is
                // already before now and the previous button does nothing. From tomorrow onward it
                // steps back, so the field never goes before today.
                if( d.getTime()> System.currentTimeMillis()) {
                    Date date = DateUtils.prevDate(d, -1);
                    edtRamadanDate.setText(formatter.format(date));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Overwrites the FORMAT12 date set in onCreateView with FORMAT2 text, which is the format
        // changeRamadanDate parses.
        edtRamadanDate.setText(DateUtils.getToday(DateUtils.FORMAT2));
        // Tapping the field opens the date picker through onClick.
        edtRamadanDate.setOnClickListener(this);
         super.onActivityCreated(savedInstanceState);


    }

    /**
     * Opens a DatePickerDialog preset to the current date and reports the choice to
     * mDateSetListener.
     */
    private void setRamadanDate(){

        final Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),mDateSetListener, year,month,day);
        datePickerDialog.show();

    }

    /**
     * Turns the picked date into FORMAT2 text and accepts it only if it is today or later. It then
     * shows that day's times the same way the buttons do.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener(){

        @Override
        public void onDateSet(DatePicker view, int _year, int _month, int dayOfMonth) {

            Calendar cal= Calendar.getInstance();

            year = _year;
            month = _month;
            day = dayOfMonth;

            // DatePicker months start at 0, so January arrives as 0 and is written as 1 through
            // checkDigit.
            String dat = Utils.checkDigit(day)+"/"+ Utils.checkDigit(month + 1 )+"/"+year;

            Date mDate=null;
            SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.FORMAT2);
            try {

                mDate = formatter.parse(dat);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reformatting the parsed date makes dat comparable with tod, which uses the same
            // formatter pattern.
            dat =formatter.format(mDate);
            SimpleDateFormat formatter1 = new SimpleDateFormat(DateUtils.FORMAT2);
            // Because mDate is the start of the picked day, picking today gives a time earlier
            // than the current moment, so the tod comparison is what lets today through.
            String tod = formatter1.format(cal.getTime());
            // only today or a future date is accepted, otherwise fall back to today
            if (System.currentTimeMillis() < mDate.getTime() || tod.equalsIgnoreCase(dat)) {
                edtRamadanDate.setText(Utils.checkDigit(day)+"/"+ Utils.checkDigit(month + 1 )+"/"+year);


                        Log.d("edtRamadanDate",DateUtils.getFormattedRozaDate(edtRamadanDate.getText().toString()));

                        // Rereads the asset so the search below uses fresh entries.
                        populateRazaTime();

                        for (RozaTime rozaTime : rozaTimes ) {
                            Log.d("rozaTime.getDATE()",(rozaTime.getDATE()));
                            if (DateUtils.getFormattedRozaDate(edtRamadanDate.getText().toString()).equals(rozaTime.getDATE())) {
                                Log.e("dd",(rozaTime.getDATE()));
                                txtRamadanDay.setVisibility(View.VISIBLE);
                                txtRamadanDay.setText(getString(R.string.today)+" "+DateUtils.getDay(rozaTime.getDATE())+" - "+Utils.getDateInBangla(rozaTime.getROZA()+"")+" "+getString(R.string.ramadan));
                                txtsehriTime.setText(rozaTime.getSEHR());
                                txtIftarTime.setText(rozaTime.getIFTER());
                                break;
                            }
                            else {
                                txtsehriTime.setText("00");
                                txtIftarTime.setText("00");
                                txtRamadanDay.setVisibility(View.GONE);
                            }
                        }

            } else {
                // Only the field text is reset; the times and day label from the last lookup stay
                // on screen.
                edtRamadanDate.setText(tod);
            }
        }
    };

    @Override
    public void onClick(View v) {

        // Only the date field is wired to this listener, in onActivityCreated.
        switch (v.getId()){

            case R.id.edtRamadanDate: setRamadanDate();
                break;

        }

    }
}
