/*
 * Shows a swipeable set of hadis pages with a banner ad, and lets the user hear the current page
 * read aloud in Bengali or share its text. The pager's current index picks which text view inside
 * the adapter's current page is read or shared. Speaking and pausing toggle two floating buttons,
 * and every page change stops speech and resets them. The host activity is told of each newly
 * selected page. The speech engine is created in onActivityCreated, released in onPause and built
 * again in onResume, so every speech call first checks it for null.
 */
package com.braretia.bangla.imam.naobir.hadis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.braretia.bangla.imam.naobir.hadis.adv.AdManager;
import com.braretia.bangla.imam.naobir.hadis.service.SetSelectedPositionImpl;
import com.braretia.bangla.imam.naobir.hadis.settings.UserSettingActivity;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment holding the hadis pager, its speech and share actions, and the options menu; it
 * receives the speech engine's init callback itself.
 */
public class HadisFragment extends Fragment implements TextToSpeech.OnInitListener {
    /**
     * Banner ad view; the lifecycle methods null-check it before pausing, resuming or destroying
     * it.
     */
    private AdView mAdView;
    ViewPager myPager;
    MyPagerAdapter adapter;
    /**
     * Speech engine; it is null between onPause and onResume and before onActivityCreated, and it
     * is set up in the bn-IN locale once init succeeds.
     */
    private TextToSpeech tts;
    /**
     * The speak and pause buttons are used as a pair: one is shown while the other is hidden.
     */
    FloatingActionButton btnSpeak,btnPause,btnHajj;

    String shareText;
    private AudioManager audioManager;
    /**
     * Last page index reported by the pager's selection listener.
     */
    int curpage = 0;
    /**
     * Host activity cast in onAttach; it is told the index of each page the user selects.
     */
    SetSelectedPositionImpl setSeletedImpl;

    /**
     * Registers for options menu callbacks so onCreateOptionsMenu and onOptionsItemSelected are
     * called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        Log.d(":::","call ");
    }

    /**
     * Builds the pager at the page index passed in the arguments, wires up the buttons and starts
     * the banner ad. getArguments() must not be null. A missing "position" key opens page 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hadis, null);
        setHasOptionsMenu(true);
        int position = getArguments().getInt("position",0);
        Log.d("position::",""+position);
        getActivity().setTitle(getResources().getString(R.string.app_name));
        // The audio manager is later used by speakOut to raise the volume one step before
        // speaking.
        audioManager = (AudioManager) getActivity().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        loadBannerLoad(view);

        myPager = view.findViewById(R.id.myfivepanelpager);
        // One pager page per entry in the nav_drawer_items string array.
        adapter = new MyPagerAdapter(getResources().getStringArray(R.array.nav_drawer_items));
        myPager.setAdapter(adapter);
        // The start page is set before the change listener is added, so the first page does not
        // call setSelectedPosition or stop speech.
        myPager.setCurrentItem(position);
        myPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Fires only on real page changes: it records the index, reports it to the host, and
            // stops any speech so audio from the old page does not play over the new one.
            @Override
            @SuppressLint("RestrictedApi")
            public void onPageSelected(int i) {
                curpage = i;
                setSeletedImpl.setSelectedPosition(i);
                // tts is null while paused, so the stop and the button reset only run when an
                // engine exists.
                if(tts!=null) {
                    tts.stop();
                    btnPause.setEnabled(false);
                    btnPause.setVisibility(View.GONE);
                    btnSpeak.setVisibility(View.VISIBLE);
                    btnSpeak.setEnabled(true);
                }
            }
        });
        myPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The buttons are looked up after the listener is registered. They are assigned before
        // onCreateView returns, which is before the user can swipe.
        btnSpeak = view.findViewById(R.id.btnStart);
        btnPause = view.findViewById(R.id.btnPause);
        btnHajj = view.findViewById(R.id.btnHajj);
        btnHajj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Speaking needs a network connection. Without one, a toast is shown and nothing is
        // spoken.
        btnSpeak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isConnected(getActivity())) {
                    AdManager.isListening = true;
                    speakOut();
                }else {
                    Utils.toast(getActivity(),"Internet Connection is not available!");

                }


            }

        });
        // Acts only while the speak button is enabled. It stops speech and swaps the buttons back
        // so the speak button shows again.
        btnPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(btnSpeak.isEnabled()) {
                    if (tts != null) {
                        AdManager.isListening = true;
                        tts.stop();
                        btnPause.setEnabled(false);
                        btnPause.setVisibility(View.GONE);
                        btnSpeak.setVisibility(View.VISIBLE);
                        btnSpeak.setEnabled(true);
                    }
                }
            }

        });

        return view;
    }


    /**
     * Rebuilds the pager adapter from the string array and jumps to the given index. The pager
     * parameter is ignored, and the pager is looked up again inside the given view.
     */
    private void loadPager(View view,ViewPager pager,int position){
        ViewPager myPager = view.findViewById(R.id.myfivepanelpager);
        adapter = new MyPagerAdapter(getResources().getStringArray(R.array.nav_drawer_items));
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(position);
    }
    /**
     * Creates the speech engine once the activity exists. This fragment is the init listener, so
     * onInit runs when the engine is ready.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tts = new TextToSpeech(getActivity(), this);
    }



    /**
     * The host activity must implement SetSelectedPositionImpl. Otherwise the cast throws
     * ClassCastException when the fragment is attached.
     */
    @Override
    public void onAttach(Activity activity) {
        setSeletedImpl =(SetSelectedPositionImpl) activity;
        super.onAttach(activity);
    }

    /**
     * Sets the bn-IN locale when init succeeds, and enables the speak button only if that language
     * has data and is supported. When init fails or the language is missing, the error is logged
     * and the button's enabled state is left unchanged.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(new Locale("bn", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            } else {
                btnSpeak.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initialization Failed!");
        }

    }

    /**
     * Reads the current page's text view. If one exists, it raises the stream volume one step,
     * speaks the text and swaps the speak button for the pause button. When no view matches the
     * current index, the speak button is hidden instead.
     */
    private void speakOut() {

        TextView text = textToSpeech();
        if (text != null) {
            Log.e("Text::", "speakOut: "+text.getText().toString() );
            audioManager.adjustVolume(AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_PLAY_SOUND);
            String content = text.getText().toString();
            // QUEUE_FLUSH drops any queued or playing speech, so pressing speak again restarts
            // from the start of the text.
            tts.speak(content, TextToSpeech.QUEUE_FLUSH, null);

            // The speak button is hidden only when it is enabled, but the pause button is always
            // shown and enabled in this branch.
            if(btnSpeak.isEnabled()) {
                btnSpeak.setVisibility(View.GONE);
            }
            btnPause.setVisibility(View.VISIBLE);
            btnPause.setEnabled(true);
        } else {

            btnSpeak.setVisibility(View.GONE);
        }

    }
    /**
     * Adds the items from activity_screen_slide to the host's action bar menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //create action menu items
        inflater.inflate(R.menu.activity_screen_slide, menu);


    }

    /**
     * Share needs a connection and shows a toast without one. Notification, settings and Ramadan
     * each start their own activity. Every handled item returns true so the event is consumed, and
     * other ids fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                    if(Utils.isConnected(getActivity())){
                        share();
                    }else {
                        Utils.toast(getActivity(),"Internet Connection is not available!");

                    }
                return true;
            case R.id.action_notification:
                notification();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                return true;
            case R.id.action_ramadan:
                startActivity(new Intent(getActivity(), RamadanActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * Opens the privacy page in whatever activity handles ACTION_VIEW for that address.
     */
    private void showPrivacy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse
                ("https://privacy.example/website"));
        startActivity(intent);
    }


    /**
     * Maps the pager index to a text view id: index 0 maps to hadis_1, and so on up to index 39,
     * which maps to hadis_40. The id is looked up inside the adapter's current page view. For any
     * other index, or when the id is not in that page, the result is null. For example, index 5
     * looks up hadis_6.
     */
    private TextView textToSpeech(){
        TextView textView = null;
        switch (myPager.getCurrentItem()) {
            case 0:
                textView  = adapter.mCurrentView.findViewById(R.id.hadis_1);
                break;

            case 1:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_2);
                break;
            case 2:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_3);
                break;
            case 3:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_4);
                break;
            case 4:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_5);
                break;
            case 5:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_6);
                break;
            case 6:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_7);
                break;
            case 7:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_8);
                break;
            case 8:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_9);
                break;
            case 9:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_10);
                break;
            case 10:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_11);
                break;
            case 11:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_12);
                break;
            case 12:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_13);
                break;
            case 13:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_14);
                break;
            case 14:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_15);
                break;
            case 15:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_16);
                break;
            case 16:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_17);
                break;
            case 17:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_18);
                break;
            case 18:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_19);
                break;
            case 19:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_20);
                break;
            case 20:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_21);
                break;
            case 21:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_22);
                break;
            case 22:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_23);
                break;
            case 23:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_24);
                break;
            case 24:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_25);
                break;
            case 25:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_26);
                break;
            case 26:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_27);
                break;
            case 27:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_28);
                break;
            case 28:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_29);
                break;
            case 29:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_30);
                break;
            case 30:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_31);
                break;
            case 31:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_32);
                break;

            case 32:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_33);
                break;
            case 33:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_34);
                break;
            case 34:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_35);
                break;
            case 35:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_36);
                break;
            case 36:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_37);
                break;
            case 37:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_38);
                break;
            case 38:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_39);
                break;
            case 39:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_40);
                break;
        }
        // getText().toString() never returns null for a view that exists, so the result is null
        // only when no view was found.
        return textView != null && textView.getText().toString() != null ? textView : null;
    }
    /**
     * Uses the same index-to-id mapping as textToSpeech to find the current page's text, then
     * offers it to every app that can receive plain-text ACTION_SEND. When no view is found,
     * nothing happens.
     */
    private void share(){
        TextView textView = null;
        switch (myPager.getCurrentItem()) {
            case 0:
                textView  = adapter.mCurrentView.findViewById(R.id.hadis_1);
                break;

            case 1:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_2);
                break;
            case 2:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_3);
                break;
            case 3:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_4);
                break;
            case 4:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_5);
                break;
            case 5:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_6);
                break;
            case 6:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_7);
                break;
            case 7:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_8);
                break;
            case 8:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_9);
                break;
            case 9:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_10);
                break;
            case 10:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_11);
                break;
            case 11:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_12);
                break;
            case 12:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_13);
                break;
            case 13:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_14);
                break;
            case 14:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_15);
                break;
            case 15:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_16);
                break;
            case 16:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_17);
                break;
            case 17:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_18);
                break;
            case 18:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_19);
                break;
            case 19:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_20);
                break;
            case 20:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_21);
                break;
            case 21:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_22);
                break;
            case 22:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_23);
                break;
            case 23:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_24);
                break;
            case 24:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_25);
                break;
            case 25:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_26);
                break;
            case 26:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_27);
                break;
            case 27:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_28);
                break;
            case 28:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_29);
                break;
            case 29:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_30);
                break;
            case 30:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_31);
                break;
            case 31:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_32);
                break;

            case 32:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_33);
                break;
            case 33:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_34);
                break;
            case 34:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_35);
                break;
            case 35:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_36);
                break;
            case 36:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_37);
                break;
            case 37:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_38);
                break;
            case 38:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_39);
                break;
            case 39:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_40);
                break;
        }
        if(textView != null && textView.getText().toString() != null) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            Intent shareintent = new Intent(Intent.ACTION_SEND);
            shareintent.setType("text/plain");
            // Every activity that accepts plain text is listed. A package with two such activities
            // gets two identical intents, one per entry.
            List<ResolveInfo> resInfos = getActivity().getPackageManager().queryIntentActivities(shareintent, 0);
            for (ResolveInfo resInfo : resInfos) {
                String packageName = resInfo.activityInfo.packageName;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String text = textView.getText().toString();
                intent.putExtra(Intent.EXTRA_TEXT,text );
                intent.setPackage(packageName);
                targetShareIntents.add(intent);
            }
            // The first intent becomes the chooser's base target and the rest are added as initial
            // intents, so all of them show in one picker. If no app matched, remove(0) throws
            // IndexOutOfBoundsException.
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), getActivity().getString(R.string.app_name));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooserIntent);
        }
    }

    /**
     * Appends a bold label and an HTML link to the app download address onto the view's text, then
     * re-parses the whole text as HTML. LinkMovementMethod makes the link clickable. The visible
     * view is changed in place, and the returned string is the rendered text, without tags.
     */
    private String addAppDownloadLink(TextView text){
        String value =  text.getText().toString();
        text.append("\n"+"<b>  To Get Apps Available </b> " +String.format("<a href=\"%s\">Click Here</a> ",  Utils.APP_DOWNLOAD_URL));
        text.setText(Html.fromHtml(text.getText().toString()));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        Log.e("share:", text.getText().toString() );
        return text.getText().toString();
    }
    /**
     * Starts NotificationActivity from the options menu.
     */
    private void notification() {
        startActivity(new Intent(getActivity(),NotificationActivity.class));
    }

    /**
     * Uses the same index-to-id mapping as the other lookups. Only position 1 changes anything:
     * its view gets text size 40 in scaled pixels. The other cases just look the view up.
     */
    private void setFontSize(int position){
        TextView textView;
        switch (position) {
            case 0:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_1);
                break;

            case 1:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_2);
                textView.setTextSize(40f);
                break;
            case 2:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_3);
                break;
            case 3:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_4);
                break;
            case 4:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_5);
                break;
            case 5:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_6);
                break;
            case 6:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_7);
                break;
            case 7:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_8);
                break;
            case 8:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_9);
                break;
            case 9:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_10);
                break;
            case 10:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_11);
                break;
            case 11:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_12);
                break;
            case 12:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_13);
                break;
            case 13:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_14);
                break;
            case 14:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_15);
                break;
            case 15:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_16);
                break;
            case 16:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_17);
                break;
            case 17:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_18);
                break;
            case 18:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_19);
                break;

            case 19:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_20);
                break;
            case 20:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_21);
                break;
            case 21:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_22);
                break;
            case 22:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_23);
                break;
            case 23:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_24);
                break;
            case 24:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_25);
                break;
            case 25:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_26);
                break;
            case 26:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_27);
                break;
            case 27:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_28);
                break;
            case 28:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_29);
                break;
            case 29:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_30);
                break;
            case 30:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_31);
                break;
            case 31:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_32);
                break;
            case 32:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_33);
                break;
            case 33:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_34);
                break;
            case 34:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_35);
                break;
            case 35:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_36);
                break;
            case 36:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_37);
                break;
            case 37:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_38);
                break;
            case 38:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_39);
                break;
            case 39:
                textView = adapter.mCurrentView.findViewById(R.id.hadis_40);
                break;
        }

    }

    /**
     * Opens AboutUs. CLEAR_TOP makes an existing AboutUs in the task come to the front, with the
     * activities above it finished, instead of stacking a second copy.
     */
    private void showInfo() {
        Intent intent = new Intent(getActivity(), AboutUs.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Page animation for the pager. Pages next to the centre shrink to at least MIN_SCALE and fade
     * to at least MIN_ALPHA as they move away, and pages beyond one width are made invisible.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        /**
         * Smallest scale a visible page shrinks to, reached at a distance of 0.15 of a page width
         * or more.
         */
        private static final float MIN_SCALE = 0.85f;
        /**
         * Smallest alpha a visible page fades to, reached at the same distance as MIN_SCALE.
         */
        private static final float MIN_ALPHA = 0.5f;

        /**
         * The position is the page's offset from the centre, in page widths: 0 is centred, and -1
         * and 1 are one full page to either side.
         */
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Margins are the space freed on each side by scaling. For example, a 1080x1920
                // page at position 0.1 has scale 0.9, so vertMargin is 96 and horzMargin is 54.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    // The page shifts toward the centre to close the gap scaling leaves. In the
                    // example above, at position 0.1 the shift is -54 + 48 = -6 pixels.
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // Once position reaches 0.15 or more, the scale is clamped to MIN_SCALE, so the
                // shrinking stops and only the slide continues.
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }


    /**
     * Finds the banner in the inflated view and requests an ad with the configured test device
     * registered. It must run after the layout is inflated, and the lifecycle methods pause,
     * resume and destroy this same view.
     */
    private void loadBannerLoad(View view){
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Utils.TEST_DEVICE_ID).build();
        mAdView.loadAd(adRequest);
    }

    /** Called when the fragment is paused */
    @Override
    public void onPause() {
        // The ad is paused while the fragment is not in the foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        // The engine is shut down, not just stopped, and the field is cleared. A shut-down engine
        // cannot be reused, so onResume builds a new one when the field is null.
        if(tts!=null){
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        super.onPause();
    }

    /** Called when the fragment is resumed */
    @Override
    public void onResume() {
        super.onResume();
        // Ads are resumed, and the speech engine released in onPause is created again.
        if (mAdView != null) {
            mAdView.resume();
        }
        if (tts == null) {
            tts = new TextToSpeech(getActivity(), this);
        }

    }

    /** Called before the fragment is destroyed */
    @Override
    public void onDestroy() {
        // The ad view is destroyed only when the fragment itself is destroyed, after the
        // superclass call.
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
