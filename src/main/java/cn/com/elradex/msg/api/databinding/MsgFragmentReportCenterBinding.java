/*
 * Binds the views of the report-center layout, a form with a reason editor, image list, counters
 * and submit control, so callers reach them by typed fields. inflate creates the layout and passes
 * the root to bind. bind looks up each required id in a fixed order, and one missing id is enough
 * to abort with an exception naming it. Once built, the binding keeps the root and the subset of
 * views it exposes, and getRoot returns that root.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;
import cn.com.elradex.msg.api.view.ScrollViewWithRecycleView;
import cn.com.elradex.msg.api.view.SlideEditText;

public final class MsgFragmentReportCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A SlideEditText found under R.id.et_reason.
   */
  @NonNull
  public final SlideEditText reasonEdit;

  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.rv_report_first. Its type is ScrollViewWithRecycleView, not RecyclerView,
   * although the id uses the rv_ prefix.
   */
  @NonNull
  public final ScrollViewWithRecycleView firstScroll;

  /**
   * Found under R.id.rv_report_img.
   */
  @NonNull
  public final RecyclerView imageList;

  /**
   * Found under R.id.tv_image_counts.
   */
  @NonNull
  public final TextView imageCountText;

  /**
   * Found under R.id.tv_submit.
   */
  @NonNull
  public final TextView submitText;

  /**
   * Found under R.id.tv_text_counts.
   */
  @NonNull
  public final TextView textCountText;

  /**
   * Assigns only the views that have fields; the other arguments are accepted but not kept.
   */
  public MsgFragmentReportCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editTitle, @NonNull EditText moneySumEdit,
      @NonNull SlideEditText reasonEdit, @NonNull ImageView backButton,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout moneySumLayout,
      @NonNull TextView connectText, @NonNull TextView pictureTypeText,
      @NonNull ScrollViewWithRecycleView firstScroll, @NonNull RecyclerView imageList,
      @NonNull ScrollViewWithRecycleView secondScroll, @NonNull TextView reportDescText,
      @NonNull TextView complaintContentText, @NonNull TextView imageCountText,
      @NonNull TextView submitText, @NonNull TextView textCountText, @NonNull TextView titleText,
      @NonNull TextView firstTitleText, @NonNull TextView secondTitleText) {
    this.rootView = rootView;
    this.reasonEdit = reasonEdit;
    this.backButton = backButton;
    this.firstScroll = firstScroll;
    this.imageList = imageList;
    this.imageCountText = imageCountText;
    this.submitText = submitText;
    this.textCountText = textCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent only for layout parameters and attaches the view by hand. A true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static MsgFragmentReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_report_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child relative to rootView and casts it to the declared type. A view under a
   * listed id with an incompatible class fails with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public static MsgFragmentReportCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // There are nineteen lookups, and any null breaks here with id still set to the failing id.
    // For example, if R.id.tv_submit is missing, the fourteen lookups before it succeed, id holds
    // R.id.tv_submit, and the last four are skipped.
    missingId: {
      id = R.id.edit_title;
      TextView editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.et_money_sum;
      // Declared as EditText, so any EditText subclass under R.id.et_money_sum satisfies the cast.
      EditText moneySumEdit = rootView.findViewById(id);
      if (moneySumEdit == null) {
        break missingId;
      }

      id = R.id.et_reason;
      SlideEditText reasonEdit = rootView.findViewById(id);
      if (reasonEdit == null) {
        break missingId;
      }

      // This layout uses R.id.ivBack, not the R.id.iv_back used by the like-me and speed-match
      // layouts.
      id = R.id.ivBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_money_sum;
      LinearLayout moneySumLayout = rootView.findViewById(id);
      if (moneySumLayout == null) {
        break missingId;
      }

      id = R.id.report_connect_tv;
      TextView connectText = rootView.findViewById(id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.report_picture_type;
      TextView pictureTypeText = rootView.findViewById(id);
      if (pictureTypeText == null) {
        break missingId;
      }

      id = R.id.rv_report_first;
      ScrollViewWithRecycleView firstScroll = rootView.findViewById(id);
      if (firstScroll == null) {
        break missingId;
      }

      id = R.id.rv_report_img;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.rv_report_second;
      ScrollViewWithRecycleView secondScroll = rootView.findViewById(id);
      if (secondScroll == null) {
        break missingId;
      }

      id = R.id.text_report_desc;
      TextView reportDescText = rootView.findViewById(id);
      if (reportDescText == null) {
        break missingId;
      }

      id = R.id.tv_complaint_content;
      TextView complaintContentText = rootView.findViewById(id);
      if (complaintContentText == null) {
        break missingId;
      }

      id = R.id.tv_image_counts;
      TextView imageCountText = rootView.findViewById(id);
      if (imageCountText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_text_counts;
      TextView textCountText = rootView.findViewById(id);
      if (textCountText == null) {
        break missingId;
      }

      // R.id.tvTitle is a separate id from R.id.tv_title_first and R.id.tv_title_second, and all
      // three must be present.
      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_first;
      TextView firstTitleText = rootView.findViewById(id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_second;
      TextView secondTitleText = rootView.findViewById(id);
      if (secondTitleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a RelativeLayout.
      return new MsgFragmentReportCenterBinding((RelativeLayout) rootView, editTitle, moneySumEdit,
          reasonEdit, backButton, headerLayout, moneySumLayout, connectText, pictureTypeText,
          firstScroll, imageList, secondScroll, reportDescText, complaintContentText,
          imageCountText, submitText, textCountText, titleText, firstTitleText, secondTitleText);
    }
    // Names the first missing id by its resource name so the failing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
