/*
 * Shows a short toast built from the toast_layout resource, with an icon chosen by a success flag
 * and the given message as its text, inflated through the activity but created on the application
 * context.
 */
package com.braretia.bangla.imam.naobir.hadis.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braretia.bangla.imam.naobir.hadis.R;

public class ToastUtils {

    public static void showToast(Activity activity, String message, boolean isSuccess) {
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.toast_layout, activity.findViewById(R.id.toast_layout));
        ImageView icon = layout.findViewById(R.id.ivToast);
        // A true flag shows the system info icon and false shows the system delete icon;
        // Utils.toast always passes false.
        if (isSuccess){
            icon.setImageResource(android.R.drawable.ic_dialog_info);
        }else {
            icon.setImageResource(android.R.drawable.ic_delete);
        }

        TextView tv = layout.findViewById(R.id.tv_toast);
        tv.setText(message);

        Toast toast = new Toast(activity.getApplicationContext());
        // The y offset of 200 pixels moves the toast down from the vertical centre, and the
        // duration is the short preset.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }


}
