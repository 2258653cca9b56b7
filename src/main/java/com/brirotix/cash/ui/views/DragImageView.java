package com.brirotix.cash.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Slider captcha: the background picture with its hole, the cut-out piece on it at the height the
 * server gave, a tips line and a slider below. Moving the slider moves the piece across the
 * picture; letting go reports the piece's left edge to the DragListenner, in pixels of the
 * background bitmap (0 = the piece at the left border), which is what the server compares with
 * the hole.
 */
public class DragImageView extends LinearLayout {

    public interface DragListenner {
        void onDrag(float position);
    }

    private final PuzzleView mPuzzle;
    private final TextView tv_tips;
    private final SeekBar mSeekBar;
    private DragListenner mListener;

    private Bitmap mBackground;
    private Bitmap mPiece;
    private float mCenterY;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPuzzle = new PuzzleView(context);
        addView(mPuzzle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv_tips = new TextView(context);
        tv_tips.setVisibility(GONE);
        addView(tv_tips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(0);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPuzzle.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onDrag(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * New pictures: the piece goes back to the left border. centerY is the vertical middle of the
     * piece, in pixels of the background bitmap. Empty tips hide the tips line.
     */
    public void setUp(Bitmap background, Bitmap piece, float centerY, String tips) {
        mBackground = background;
        mPiece = piece;
        mCenterY = centerY;
        int range = background == null || piece == null ? 0 : Math.max(0, background.getWidth() - piece.getWidth());
        mSeekBar.setProgress(0);
        mSeekBar.setMax(range);
        if (TextUtils.isEmpty(tips)) {
            tv_tips.setVisibility(GONE);
        } else {
            tv_tips.setText(tips);
            tv_tips.setVisibility(VISIBLE);
        }
        mPuzzle.requestLayout();
        mPuzzle.invalidate();
    }

    public void setSeekBarEnable(boolean enable) {
        mSeekBar.setEnabled(enable);
    }

    public void setDragListenner(DragListenner listener) {
        mListener = listener;
    }

    /**
     * Draws the background scaled to the view's width and the piece at the slider's position.
     */
    private class PuzzleView extends View {

        private final RectF mRect = new RectF();

        PuzzleView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (mBackground != null && mBackground.getWidth() > 0) {
                height = width * mBackground.getHeight() / mBackground.getWidth();
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBackground == null || mBackground.getWidth() == 0) {
                return;
            }
            float scale = (float) getWidth() / mBackground.getWidth();
            mRect.set(0, 0, getWidth(), mBackground.getHeight() * scale);
            canvas.drawBitmap(mBackground, null, mRect, null);
            if (mPiece != null) {
                float left = mSeekBar.getProgress() * scale;
                float top = (mCenterY - mPiece.getHeight() / 2f) * scale;
                mRect.set(left, top, left + mPiece.getWidth() * scale, top + mPiece.getHeight() * scale);
                canvas.drawBitmap(mPiece, null, mRect, null);
            }
        }
    }
}
