/*
 * Runs the feedback form: a text box whose length gates the submit button, and a three-column grid
 * of image slots backed by images. Tapping a placeholder slot records its index and opens
 * PhotoPickDialog. The hosting activity later calls replaceImage, which swaps that slot for the
 * chosen file. Every change to the list goes through unregisterNetworkReceiver before
 * adapter.setData, which appends a placeholder when none exists and fewer than three entries
 * remain. Submit sends the text and the whole list, placeholder included, to the presenter
 * injected in onAttach.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.adapter.BaseView;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.custom.adapter.FeedbackImgAdapter;
import anda.travel.passenger.module.custom.feedbacklist.FeedbackListActivity;
import anda.travel.passenger.module.vo.FeedbackImgVo;
import anda.travel.passenger.view.dialog.PhotoPickDialog;
import anda.travel.passenger.widget.HeadView;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment implements BaseView, FeedbackImgAdapter.OnImageDeleteListener, FeedbackContract.View2, TextWatcher {

    /**
     * Filled in onAttach by the component; onResume, onPause and submit all rely on it.
     */
    @Inject
    FeedbackPresenter presenter;
    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.btn_advice)
    TextView btnAdvice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.head_view)
    HeadView head_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FeedbackImgAdapter adapter;
    /**
     * Ordered slot list; its indices are the positions used by replaceImage and onDelete.
     */
    ArrayList<FeedbackImgVo> images = new ArrayList<>();
    /**
     * Index of the placeholder slot last tapped; replaceImage writes the picked image at this
     * index.
     */
    private int editingPosition;

    public FeedbackFragment() {

    }

    /**
     * 反馈页面跳转
     *
     * @param path 截屏图片路径
     */
    public static FeedbackFragment newInstance(String path) {
        Bundle args = new Bundle();
        // Uses the same key the activity uses for its extra, so the screenshot path reaches this
        // fragment.
        args.putString("SCREEN_SHOT_FEEDBACK_PATH", path);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, rootView);
        registerNetworkReceiver();
        return rootView;
    }

    /**
     * 初始化
     */
    private void registerNetworkReceiver() {
        head_view.setOnRightClickListener(() -> openFeedbackList());

        // Starts disabled; afterTextChanged enables it once the text reaches 5 characters.
        btnAdvice.setEnabled(false);
        etAdvice.addTextChangedListener(this);
        adapter = new FeedbackImgAdapter(getContext());
        // Example: with no screenshot, the entry is (true, null), a lone placeholder. With path p,
        // it is (false, p), and the next call appends a placeholder, giving two slots.
        images.add(new FeedbackImgVo(TextUtils.isEmpty(getArguments().getString("SCREEN_SHOT_FEEDBACK_PATH")), getArguments().getString("SCREEN_SHOT_FEEDBACK_PATH")));
        unregisterNetworkReceiver();
        adapter.setData(images);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // The casts select the interface this fragment should be registered as for each listener.
        adapter.setOnItemClickListener((BaseView) this);
        adapter.setListener((FeedbackImgAdapter.OnImageDeleteListener) this);
    }

    /**
     * 查看反馈建议列表
     */
    private void openFeedbackList() {
        FeedbackListActivity.start(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so the presenter exists by the time any
        // view callback fires; the module receives this fragment as the view.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.hideLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the presenter cancel its work when the screen leaves the foreground.
        presenter.onCancel2();
    }

    @OnClick(R.id.btn_advice)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_advice:
                // Example: "abcd" (4 characters) shows the minimum-length toast, and 5 or more
                // characters submit. This repeats the gate that afterTextChanged puts on the
                // button.
                if (TextUtils.isEmpty(etAdvice.getText())) {
                    showToast(R.string.provide_feedback);
                } else if (etAdvice.getText().toString().length() < 5) {
                    showToast("请输入5个字以上的建议描述，帮助我们更好改进");
                } else {
                    presenter.submit(etAdvice.getText().toString(), images);
                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled at 5 or more characters, the same threshold onClick checks.
        if (s.length() >= 5) {
            btnAdvice.setEnabled(true);
        } else {
            btnAdvice.setEnabled(false);
        }
        // Shows the length against 400, for example "12/400"; this method does not cut the text at
        // 400.
        tvCount.setText(s.length() + "/400");
    }

    @Override
    public void showSubmitSuccess() {
        etAdvice.setText("");
        showToast("提交成功，可在历史反馈中查看");
        // Clearing and then re-adding a placeholder resets the grid to a single add slot after a
        // successful submit.
        images.clear();
        unregisterNetworkReceiver();
        adapter.setData(images);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(int position, View view, Object o) {
        FeedbackImgVo imgVo = (FeedbackImgVo) o;
        onImageClick(position, view, imgVo);
    }


    public void onImageClick(int position, View view, FeedbackImgVo imgVo) {
        // Only placeholder slots open the picker; taps on image slots do nothing here.
        if (imgVo.isShowAddImg()) {
            editingPosition = position;
            PhotoPickDialog imageFragment = new PhotoPickDialog(getActivity(), type -> handlePickType(type));
            imageFragment.show();
        }
    }

    private void handlePickType(PhotoPickDialog.PickType type) {
        if (type == PhotoPickDialog.PickType.FROM_ALBUM) {//图库
            PhotoPickDialog.openAlbum(getActivity());
        } else if (type == PhotoPickDialog.PickType.TAKE_PHOTO) {//拍照
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission on API 23 and above, only the permission request
                    // (code 2000) is made; the camera is not opened in this call.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
                } else
                    PhotoPickDialog.takePhoto(getActivity());
            } else
                PhotoPickDialog.takePhoto(getActivity());
        }
    }


    public void replaceImage(String path) {
        // Example: [img, add] with editingPosition 1 becomes [img, new], then gains a placeholder
        // since the size is 2. [a, b, add] at index 2 becomes [a, b, c] with no placeholder added.
        images.remove(editingPosition);
        images.add(editingPosition, new FeedbackImgVo(false, path));
        unregisterNetworkReceiver();
        adapter.setData(images);
    }

    @Override
    public void onDelete(int Position) {
        // Example: deleting index 0 from [a, b, c] leaves [b, c], and a placeholder is then
        // appended, giving [b, c, add].
        images.remove(Position);
        unregisterNetworkReceiver();
        adapter.setData(images);
    }

    /**
     * 图片少于3张且没有加号时，补上添加图片的加号
     */
    private void unregisterNetworkReceiver() {
        // Scans every slot, because after replacements and deletions the placeholder need not be
        // last.
        boolean isShowAdd = false;
        for (FeedbackImgVo img : images) {
            if (img.isShowAddImg()) {
                isShowAdd = true;
            }
        }

        //显示加号为false  && 图片小于3，都进行添加
        if (!isShowAdd && images.size() < 3) {
            images.add(new FeedbackImgVo(true, null));
        }
    }

}
