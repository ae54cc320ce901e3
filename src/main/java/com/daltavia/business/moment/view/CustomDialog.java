/*
 * A configurable AlertDialog that inflates one shared layout and, depending on its DialogType,
 * hides or shows parts of it. Those parts are a title, text, an edit box, a checkbox, up to three
 * wheel pickers, lists, a custom content view and button rows. The constructor calls show(), which
 * runs onCreate to inflate the layout and bind the public view fields, so callers fill those
 * fields after construction. Each button and each wheel confirmation calls the DialogCallback and
 * then dismisses. The wheel setters keep the chosen position, minus the wheel offset, in
 * SELECT_INDEX, SELECT_INDEX2 and SELECT_INDEX3. A non-zero updateType makes the dialog ignore
 * outside touches and the back key.
 */
package com.daltavia.business.moment.view;


import com.daltavia.business.moment.R;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.resources3.LogHolder;
//自定义弹窗
public class CustomDialog extends android.app.AlertDialog implements View.OnClickListener {
    private static final String TAG = "CustomDialog";
    /**
     * Set in the constructor and read once in initDialogStyle; changing it later does not alter
     * the layout.
     */
    private DialogType type;
    public LinearLayout layoutBtnGroup;
    private LinearLayout layoutBottom;
    private LinearLayout layoutMiddle;
    private LinearLayout layoutRoot;
    public LinearLayout layoutTop;
    private RelativeLayout layoutBase;
    public TextView textContent, textHeader;
    public EditText editTextContent;
    public Button btnNegative, btnPositive, btnPositiveBig;
    public CustomDialogContentView viewContent;
    public ListView multipleContent;//多选类型
    public WheelView wheeListContent;//滚轮选择
    public View bottomLine;
    private ListView listViewContent;
    public GridView gridViewImages;
    public RelativeLayout layoutReportImages;
    public ScrollView textScroll;
    private TextView textScrollContent;
    public CheckBox btnCheckbox;
    /**
     * Never null after construction, because a null argument is replaced by a callback that does
     * nothing.
     */
    private DialogCallback callback;
    /**
     * Root of the inflated custom_dialog layout; null until onCreate has run.
     */
    private View convertView;
    private LinearLayout wheeListLinearLayout, wheeListLinearLayout2, wheeListLinearLayout3;
    private WheelView wheeListContent2, wheeListContent3;
    /**
     * Index of the value chosen in the first wheel, -1 until setWheeSelectItems is called. The
     * next two fields hold the same for the second and third wheels.
     */
    public int SELECT_INDEX = -1;
    public int SELECT_INDEX2 = -1;
    public int SELECT_INDEX3 = -1;
    private ImageView imgRabbit;
    public View layoutTopBottomLine;

    public interface DialogCallback {
        void onCancel(CustomDialog dialog);

        void onConfirm(CustomDialog dialog);
    }

    /**
     * Each value picks a visibility setup in initDialogStyle; CONFIRM_WITH_TITLE keeps the
     * layout's defaults.
     */
    public enum DialogType {
        CONFIRM_WITH_TITLE, CONFIRM_NO_TITLE, CONTENT_WITH_CHECKBOX, EDIT, WHEEL_SELECT,
        WHEEL_RANGE_SELECT, SELECT, MULTIPLE_SELECT, CONTENT, NO_BUTTON, WHEEL_THREE_SELECT
    }

    private Context context;
    public CustomDialog(Context context, DialogType type, final DialogCallback callback) {
        super(context);
        this.type = type;
        this.context = context;
        this.callback = callback;
        if (callback == null) {
            this.callback = new DialogCallback() {
                @Override
                public void onConfirm(CustomDialog dialog) {
                }

                @Override
                public void onCancel(CustomDialog dialog) {

                }
            };
        }
        // Showing here runs onCreate before the constructor returns, so every view field is bound
        // once the object exists, and the setters that touch views rely on this.
        super.show();
    }

    public View getDialogView() {
        return convertView;
    }

    /**
     * 0 keeps normal dialog behaviour; any other value blocks touch handling and dismissal by the
     * back key.
     */
    private int updateType;

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // A non-zero updateType returns true, so the touch counts as handled and the base class
        // never gets to cancel on an outside tap.
        if (updateType == 0) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Skipping the super call leaves the dialog open when back is pressed.
        if (updateType == 0) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then installed with setContentView below,
        // replacing the AlertDialog's own content.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.custom_dialog, null);
        layoutBase = convertView.findViewById(R.id.layout_base);
        layoutRoot = convertView.findViewById(R.id.layout_root);
        layoutTop = convertView.findViewById(R.id.layout_top);
        layoutMiddle = convertView.findViewById(R.id.layout_middle);
        layoutBottom = convertView.findViewById(R.id.layout_bottom);
        bottomLine = convertView.findViewById(R.id.bottom_line);
        layoutBtnGroup = convertView.findViewById(R.id.layout_btn_group);
        multipleContent = (ListView) convertView.findViewById(R.id.multiple_content);
        textHeader = convertView.findViewById(R.id.text_header);
        textContent = convertView.findViewById(R.id.text_content);
        editTextContent = convertView.findViewById(R.id.edit_text_content);
        wheeListContent = convertView.findViewById(R.id.whee_list_content);
        listViewContent = (ListView) convertView.findViewById(R.id.list_view_content);
        btnCheckbox = convertView.findViewById(R.id.btn_checkbox);
        wheeListLinearLayout = convertView.findViewById(R.id.whee_list_linear_layout);
        wheeListLinearLayout2 = convertView.findViewById(R.id.whee_list_linear_layout2);
        wheeListLinearLayout3 = convertView.findViewById(R.id.whee_list_linear_layout3);
        wheeListContent2 = convertView.findViewById(R.id.whee_list_content2);
        wheeListContent3 = convertView.findViewById(R.id.whee_list_content3);
        layoutTopBottomLine = convertView.findViewById(R.id.layout_top_bottom_line);
        textScroll = convertView.findViewById(R.id.text_scroll);
        textScrollContent = convertView.findViewById(R.id.text_scroll_content);
        btnNegative = convertView.findViewById(R.id.btn_negative);
        btnPositive = convertView.findViewById(R.id.btn_positive);
        btnPositiveBig = convertView.findViewById(R.id.btn_positive_big);
        viewContent = convertView.findViewById(R.id.view_content);
        gridViewImages = convertView.findViewById(R.id.grid_view_images);
        layoutReportImages = convertView.findViewById(R.id.layout_report_images);
        setContentView(convertView);
        initDialogStyle();
    }

    private void initDialogStyle() {
        // Makes the window background transparent so that the layout's own drawables shape the
        // dialog.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // AlertDialog can set FLAG_ALT_FOCUSABLE_IM, which stops the soft keyboard from appearing;
        // clearing these flags lets editTextContent in the EDIT type take input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
        btnPositiveBig.setOnClickListener(this);
        // The listeners are set before this check, so a null type still gets working buttons with
        // the layout's default visibility.
        if (type == null) return;
        switch (type) {
            case CONFIRM_WITH_TITLE:
                break;
            case CONFIRM_NO_TITLE:
                layoutTop.setVisibility(View.GONE);
                break;
            case CONTENT_WITH_CHECKBOX:
                layoutTop.setVisibility(View.GONE);
                btnCheckbox.setVisibility(View.VISIBLE);
                // Sets the bottom padding to 12 raw pixels, not density-scaled units; the other
                // sides keep their current padding.
                textContent.setPadding(textContent.getPaddingLeft(), textContent.getPaddingTop(),
                        textContent.getPaddingRight(), 12);
                break;
            case EDIT:
                editTextContent.setVisibility(View.VISIBLE);
                textContent.setVisibility(View.GONE);
                break;
            // The wheel types swap the two-button row for the single large confirm button and pull
            // the root to the top through setRootTopMargin0.
            case WHEEL_SELECT:
                textContent.setVisibility(View.GONE);
                wheeListContent.setVisibility(View.VISIBLE);
                // This offset of 2 is what the selection listeners below subtract from wheel
                // positions.
                wheeListContent.setOffset(2);
                bottomLine.setVisibility(View.GONE);
                layoutBtnGroup.setVisibility(View.GONE);
                btnPositiveBig.setVisibility(View.VISIBLE);
                setRootTopMargin0();
                break;
            // Range select hides the first wheel and shows the second and third; three-wheel
            // select shows all three.
            case WHEEL_RANGE_SELECT:
                textContent.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                layoutBtnGroup.setVisibility(View.GONE);
                btnPositiveBig.setVisibility(View.VISIBLE);
                wheeListLinearLayout.setVisibility(View.GONE);
                wheeListLinearLayout2.setVisibility(View.VISIBLE);
                wheeListLinearLayout3.setVisibility(View.VISIBLE);
                wheeListContent2.setOffset(2);
                wheeListContent3.setOffset(2);
                setRootTopMargin0();
                break;
            case WHEEL_THREE_SELECT:
                textContent.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                layoutBtnGroup.setVisibility(View.GONE);
                btnPositiveBig.setVisibility(View.VISIBLE);
                wheeListLinearLayout.setVisibility(View.VISIBLE);
                wheeListLinearLayout2.setVisibility(View.VISIBLE);
                wheeListLinearLayout3.setVisibility(View.VISIBLE);
                wheeListContent.setOffset(2);
                wheeListContent2.setOffset(2);
                wheeListContent3.setOffset(2);
                setRootTopMargin0();
                break;
            // SELECT hides the whole bottom area, buttons included.
            case SELECT:
                textContent.setVisibility(View.GONE);
                listViewContent.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
                setRootTopMargin0();
                break;
            case MULTIPLE_SELECT:
                textContent.setVisibility(View.GONE);
                multipleContent.setVisibility(View.VISIBLE);
                setRootTopMargin0();
                break;
            // CONTENT and NO_BUTTON replace the title and middle text with viewContent; NO_BUTTON
            // also drops the bottom buttons.
            case CONTENT:
                layoutTop.setVisibility(View.GONE);
                layoutMiddle.setVisibility(View.GONE);
                viewContent.setVisibility(View.VISIBLE);
                break;
            case NO_BUTTON:
                layoutTop.setVisibility(View.GONE);
                layoutMiddle.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                viewContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setRootTopMargin0() {
        // Casts to RelativeLayout.LayoutParams, so layoutRoot's parent in custom_dialog must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutRoot.getLayoutParams();
        lp.topMargin = 0;
        layoutRoot.setLayoutParams(lp);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both positive buttons map to onConfirm. The callback runs before dismiss, so it can
        // still read the dialog's views and indexes.
        int vId = v.getId();
        if (vId == R.id.btn_negative) {
            callback.onCancel(this);
            dismiss();
        } else if (vId == R.id.btn_positive) {
            callback.onConfirm(this);
            dismiss();
        } else if (vId == R.id.btn_positive_big) {
            callback.onConfirm(this);
            dismiss();
        }
        // Click reporting to analytics runs for any clicked view, after the dialog has been
        // dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    /**
     * Fills the first wheel and starts the selection at selectIndex. Call it only after
     * construction, because the wheel is bound in onCreate.
     */
    public void setWheeSelectItems(List<String> values, int selectIndex) {
        wheeListContent.setItems(values);
        wheeListContent.setSeletion(selectIndex);
        SELECT_INDEX = selectIndex;
        wheeListContent.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String item) {
                // Wheel positions include the offset padding, so with offset 2, position 5 becomes
                // index 3.
                SELECT_INDEX = position - wheeListContent.getOffset();
                LogHolder.logger.d(TAG, "selectedIndex: " + position + ", item: " + item);
            }

            @Override
            public void onItemConfirmed() {
                super.onItemConfirmed();
                callback.onConfirm(CustomDialog.this);
                CustomDialog.this.dismiss();
            }
        });
    }

    public void setWheeSelectItems2(List<String> values, int selectIndex) {
        // Same flow as setWheeSelectItems, but for the second wheel; the extra argument 5 is
        // passed to setItems unchanged.
        wheeListContent2.setItems(values, 5);
        wheeListContent2.setSeletion(selectIndex);
        SELECT_INDEX2 = selectIndex;
        wheeListContent2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String item) {
                SELECT_INDEX2 = position - wheeListContent2.getOffset();
                LogHolder.logger.d(TAG, "selectedIndex: " + position + ", item: " + item);
            }

            @Override
            public void onItemConfirmed() {
                super.onItemConfirmed();
                callback.onConfirm(CustomDialog.this);
                CustomDialog.this.dismiss();
            }
        });
    }

    public void setWheeSelectItems3(List<String> values, int selectIndex) {
        // Same flow for the third wheel, with 3 as the extra setItems argument; its listener
        // stores into SELECT_INDEX3.
        wheeListContent3.setItems(values, 3);
        wheeListContent3.setSeletion(selectIndex);
        SELECT_INDEX3 = selectIndex;
        wheeListContent3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String item) {
                SELECT_INDEX3 = position - wheeListContent3.getOffset();
                LogHolder.logger.d(TAG, "selectedIndex: " + position + ", item: " + item);
            }

            @Override
            public void onItemConfirmed() {
                super.onItemConfirmed();
                callback.onConfirm(CustomDialog.this);
                CustomDialog.this.dismiss();
            }
        });
    }
}
