/*
 * Shows forum posts in a list and lets the user send a comment. onCreate wires the back and submit
 * buttons, then loads a page of posts through ExpertViewModel. Each fetched batch is appended to
 * arrayList, and a new adapter is bound over the whole list. Submitting reads the stored token and
 * the trimmed text and posts them, and on status 1 the field is cleared. A loader overlay is shown
 * from the start of each request until its reply arrives.
 */
package com.lorvono.matkabull.ui.expert_forum;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterExpertForum;
import com.lorvono.matkabull.databinding.ExpertForumBinding;
import com.lorvono.matkabull.model.Posts;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class ExpertForumActivity extends Utility implements View.OnClickListener, AdapterExpertForum.OnExpertClick {
    ExpertForumBinding binding;
    ExpertViewModel viewModel;
    /**
     * Holds every post loaded so far; getData appends to it, and each rebind shows the whole list.
     */
    ArrayList<Posts> arrayList;
    /**
     * Page number requested by the first load in onCreate.
     */
    int page = 1;

    private Parcelable listState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expert_forum);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // ViewModelProvider keeps the same ExpertViewModel across configuration changes, but
        // onCreate still starts a new load each time it runs.
        viewModel = new ViewModelProvider(this).get(ExpertViewModel.class);
        arrayList = new ArrayList<>();
        listeners();
        getData(page);
    }


    private void listeners() {
        binding.imgBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_submit:
                // A request is made only when the field is non-empty; otherwise an inline error is
                // shown on the field.
                if (binding.edtComment.getText().toString().isEmpty()) {
                    binding.edtComment.setError("Enter your comment here ..");
                } else {
                    sendPost();
                }
                break;
        }
    }

    private void getData(int page) {
        // The loader stays up until the observer below runs, which happens once the repository
        // sets a value for success or failure.
        binding.rlLoader.setVisibility(View.VISIBLE);
        // Each call returns a fresh LiveData, so this observer sees only the reply to this page
        // request, and it is tied to this activity's lifecycle.
        viewModel.getDataResponseLiveData(page).observe(this, response -> {
            // Null means the network call failed or the reply had no body.
            if (response != null) {

                if (response.getStatus() == 1) {
                    Log.e("TAG", "res " + response.getStatus());

                    ArrayList<Posts> posts = response.getExperts().getArrayList();
                    // An empty page leaves the list and adapter as they were; for example, with 10
                    // posts loaded and an empty reply, the screen still shows 10.
                    if (posts.size() > 0) {
                        arrayList.addAll(posts);
                        populatePosts(arrayList);
                    }

                } else {
                    showToast(this, "Processing Failed");
                }
            } else {
                showToast(this, "Processing Failed");
            }
            binding.rlLoader.setVisibility(View.GONE);
        });
    }

    private void populatePosts(ArrayList<Posts> arrayList) {
        // A new adapter is built on every load, so the click listener must be attached to each new
        // adapter.
        AdapterExpertForum adapter = new AdapterExpertForum(ExpertForumActivity.this, arrayList);
        binding.rc.setAdapter(adapter);
        adapter.setOnClick(this);
    }

    private void sendPost() {
        hideSoftKeyboard(this);
        String token = pref.getPrefString(this, pref.user_token);
        // The text is trimmed, so leading and trailing spaces are not sent.
        String comments = binding.edtComment.getText().toString().trim();
        binding.rlLoader.setVisibility(View.VISIBLE);
        viewModel.getDataResponseLiveData(token, comments).observe(this, response -> {
            if (response != null && response.getStatus() == 1) {
                // The field is cleared only on status 1, so after a failure the user keeps the
                // text and can retry.
                binding.edtComment.setText("");
                showAlert(this, "Your comment has been sent. Waiting for Admin's approval");
            } else {
                showToast(this, "Processing Failed");
            }
            binding.rlLoader.setVisibility(View.GONE);
        });
    }

    @Override
    public void onExpertItemClick(View view, int position) {

    }
}
