/*
 * Shows the signed-in user's referral screen. It reads the stored mobile number and balance
 * through the inherited pref helper and builds a referral link by appending that number as the
 * referral value. The user can open, share or copy the link. The mobile number also serves as the
 * referral code, and the stored values are the ones LoginActivity writes after a successful login.
 */
package com.lorvono.matkabull.ui.invite;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.databinding.InviteBinding;
import com.lorvono.matkabull.utils.Utility;

/**
 * Extends Utility, which supplies the pref helper and the showAlert and showToast calls used
 * below.
 */
public class InviteActivity extends Utility implements View.OnClickListener {

    InviteBinding binding;
    InviteViewModel viewModel;

    /**
     * Built once in onCreate. The open and share actions read this field, while the copy action
     * copies the text shown in tvLink.
     */
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        viewModel = new ViewModelProvider(this).get(InviteViewModel.class);
        binding.tvMobile.setText(pref.getPrefString(this, "user_mobile") );
        // The balance is stored as an integer, so String.valueOf is needed; passing the int
        // straight to setText would be taken as a string resource id.
        binding.tvBalance.setText(String.valueOf(pref.getPrefInteger(this, "main_balance")));
        // Appends the stored mobile number as the referral parameter, e.g. a stored mobile of
        // 12345 gives a link ending in referral=12345.
        link = "https://referral-host.example/register?referral="+pref.getPrefString(this, "user_mobile");
        binding.tvLink.setText(link);

        // LinkMovementMethod makes link spans in the text clickable, and the listener below also
        // opens the whole link with ACTION_VIEW when the view is tapped.
        binding.tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLink.setOnClickListener(view -> {
            Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
            openLinkIntent.setData(Uri.parse(link));
            startActivity(openLinkIntent);
        });

        // Set after binding is assigned, because the listeners are attached to bound views.
        listeners();
    }

    private void listeners() {
        binding.imgBack.setOnClickListener(this);
        binding.llShareWhtapp.setOnClickListener(this);
        binding.tvShareCode.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_share_whtapp:
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // setPackage limits the share to one app package. If that app is absent,
                // startActivity throws ActivityNotFoundException, which is caught below to show an
                // alert.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, link);
                try {
                    startActivity(whatsappIntent);

                } catch (ActivityNotFoundException ex) {

                    showAlert(this, "Whatsapp have not been installed.");
                }
                break;
            case R.id.tv_copy:
                ClipData clip = ClipData.newPlainText("text", binding.tvLink.getText().toString());
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(clip);
                showToast(this, "Link Copied!");
                break;
            case R.id.tv_share_code:
                // The referral code is the mobile number shown in tvMobile, so this copies that
                // number rather than the link.
                ClipData clip1 = ClipData.newPlainText("text", binding.tvMobile.getText().toString());
                ClipboardManager clipboard1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard1.setPrimaryClip(clip1);
                showToast(this, "Referral Code Copied!");
                break;

        }
    }
}
