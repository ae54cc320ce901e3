// Stand-in for the expandable-text-view library (not on Maven Central): a TextView that shows its
// content folded to a few lines, can unfold it, and reports its line count and link clicks. Only the
// members the app calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends TextView {
    private static final int DEFAULT_LIMIT_LINES = 4;

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnGetLineCountListener {
        void onGetLineCount(int lineCount, boolean canExpand);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    // Read by subclasses through reflection: the width the text is laid out in.
    private int mWidth;
    private int mLimitLines = DEFAULT_LIMIT_LINES;
    private boolean mNeedExpend = true;
    private boolean mNeedSelf;
    private int mSelfTextColor;
    private StatusType mCurrStatus = StatusType.STATUS_CONTRACT;
    private String mContent;
    private OnLinkClickListener mLinkClickListener;
    private OnGetLineCountListener mOnGetLineCountListener;
    private OnExpandOrContractClickListener mExpandOrContractClickListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        mContent = content;
        setText(content);
        applyStatus();
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnGetLineCountListener != null) {
                    int lineCount = getLineCount();
                    mOnGetLineCountListener.onGetLineCount(lineCount, mNeedExpend && lineCount > mLimitLines);
                }
            }
        });
    }

    public String getContent() {
        return mContent;
    }

    public void setCurrStatus(StatusType status) {
        mCurrStatus = status;
        applyStatus();
    }

    // A tap on folded text that can unfold toggles it and tells the expand/contract listener.
    @Override
    public boolean performClick() {
        if (mNeedExpend && getLineCount() > mLimitLines) {
            mCurrStatus = mCurrStatus == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
            applyStatus();
            if (mExpandOrContractClickListener != null) {
                mExpandOrContractClickListener.onClick(mCurrStatus);
            }
        }
        return super.performClick();
    }

    public StatusType getCurrStatus() {
        return mCurrStatus;
    }

    public void setNeedExpend(boolean needExpend) {
        mNeedExpend = needExpend;
        applyStatus();
    }

    /**
     * Only stored, as is the self text color: this stub turns no custom markup into spans.
     */
    public void setNeedSelf(boolean needSelf) {
        mNeedSelf = needSelf;
    }

    public void setSelfTextColor(int selfTextColor) {
        mSelfTextColor = selfTextColor;
    }

    /**
     * Only stored and never called: this stub finds no links, mentions or self spans in the text,
     * unlike the library, which reports taps on them.
     */
    public void setLinkClickListener(OnLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    public void setOnGetLineCountListener(OnGetLineCountListener listener) {
        mOnGetLineCountListener = listener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        mExpandOrContractClickListener = listener;
    }

    private void applyStatus() {
        if (mNeedExpend && mCurrStatus == StatusType.STATUS_CONTRACT) {
            setMaxLines(mLimitLines);
        } else {
            setMaxLines(Integer.MAX_VALUE);
        }
    }
}
