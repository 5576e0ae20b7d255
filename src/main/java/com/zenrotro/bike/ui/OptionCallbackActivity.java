/*
 * Shows a feedback screen with a QR code image. A long press on the image opens a dialog asking
 * whether to save the image; on yes, QrCodeSaver writes it to storage and a toast reports either
 * the saved path or a failure. Page visits are reported to a statistics service from onResume to
 * onPause, and the toolbar's home button acts as back.
 */
package com.zenrotro.bike.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenrotro.bike.ProjectApplication;
import com.zenrotro.bike.R;
import com.zenrotro.bike.util.ColorUtil;
import com.zenrotro.bike.util.PathCallback;
import com.zenrotro.bike.util.QrCodeSaver;
import com.zenrotro.bike.util.ToastUtil;
import com.tencent.stat.StatService;

public class OptionCallbackActivity extends BaseActivity {
    private Toolbar toolbar;
    private ImageView qrImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_option_callback);

        toolbar = (Toolbar) findViewById(R.id.activity_callback_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setElevation takes pixels; it gives the action bar a visible shadow under the toolbar.
        getSupportActionBar().setElevation(15.0F);
        qrImageView = (ImageView) findViewById(R.id.ac_opinion_callback_iv);
        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog body is a TextView built in code, with 50 px padding above and below
                // and a text size of 18 sp.
                final TextView textView = new TextView(ProjectApplication.getInstance());
                textView.setText("是否保存二维码图片");
                textView.setPadding(0, 50, 0, 50);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ColorUtil.getColor(R.color.black));
                textView.setTextSize(18);
                // Only the positive button has a handler, so pressing no is left to the dialog's
                // default handling.
                new MaterialDialog.Builder(OptionCallbackActivity.this)
                        .customView(textView, false)
                        .titleGravity(GravityEnum.CENTER)
                        .positiveText("是")
                        .negativeText("否")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // The path toast comes from the callback, which QrCodeSaver fires
                                // during the save; a false return means something threw, so the
                                // failure toast is shown.
                                boolean saved = QrCodeSaver.saveQrCode(OptionCallbackActivity.this, new PathCallback() {
                                    @Override
                                    public void onFileSaved(String path) {
                                        ToastUtil.showToast("图片已经保存在" + path + "下");
                                    }
                                });
                                if (!saved) {
                                    ToastUtil.showToast("二维码保存失败");
                                }
                            }
                        })
                        .show();
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isFinish;
        // Home closes the screen the same way a back press does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            isFinish = true;
        } else {
            isFinish = super.onOptionsItemSelected(item);
        }
        return isFinish;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The end call uses the same page name as the begin call in onResume, so both refer to one
        // page visit.
        StatService.trackEndPage(this, "opinion_callback");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, "opinion_callback");
    }

}
