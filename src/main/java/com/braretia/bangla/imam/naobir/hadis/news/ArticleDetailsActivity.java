/*
 * Takes the text and the image address from the launching intent's "content" and "imageUrl"
 * extras. The text is shown at once. The image is fetched through the app's shared Volley queue
 * and drawn when it arrives. A failed fetch is only logged, so the image view keeps whatever its
 * layout gives it.
 */
package com.braretia.bangla.imam.naobir.hadis.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.braretia.bangla.imam.naobir.hadis.R;
import com.braretia.bangla.imam.naobir.hadis.app.AppController;

/**
 * Shows one article's content and its image.
 */
public class ArticleDetailsActivity extends AppCompatActivity {

    /**
     * The tag put on the image request, so the shared queue can cancel it by that tag.
     */
    private final String image_req_obj = "image_req";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        TextView txtContent = findViewById(R.id.txtContent);
        final ImageView imgArticle = findViewById(R.id.imgArticle);
        // A missing extra gives null, which the TextView shows as empty text.
        txtContent.setText(getIntent().getStringExtra("content"));

        // Max width and height 0 mean decode at full size; RGB_565 takes two bytes per pixel, so a
        // 1000 by 800 image needs 1.6 MB instead of 3.2 MB in ARGB_8888.
        ImageRequest request = new ImageRequest(getIntent().getStringExtra("imageUrl"), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // Volley delivers responses on the main thread, so the view can be touched here.
                imgArticle.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ArticleDetails", "image: " + error);
            }
        });
        AppController.getInstance().addToRequestQueue(request, image_req_obj);
    }
}
