/*
 * Draws a pin-entry field as a row of rounded square cells, using SNSPinField's text, hint and
 * paints. Constructors given attributes read a corner radius from the theme. onDraw places each
 * cell from singleFieldWidth and the gap, then paints in a fixed order: background, outline or
 * focus highlight, character, hint, cursor, and last any per-cell highlight from highlightLogic.
 * Later layers cover earlier ones, so reordering the calls changes what shows.
 */
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.dpToPx

class SNSSquarePinField : SNSPinField {

    /**
     * Setting the radius calls invalidate so the next onDraw uses it; it stays 0 unless the style
     * supplies sns_cornerRadius.
     */
    internal var cornerRadius = 0F
        set(value) {
            field = value
            invalidate()
        }

    private val cursorPadding = dpToPx(5)


    /**
     * No attribute set is given here, so initParams is skipped and the corners stay square.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initParams(attrs, R.attr.sns_PinFieldStyle, R.style.Widget_SNSSquarePinField)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initParams(attrs, defStyle, R.style.Widget_SNSSquarePinField)
    }

    /**
     * Falls back to the current radius when the attribute is absent; recycle sits in finally so
     * the typed array is released even if reading throws.
     */
    private fun initParams(attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.SNSPinField, defStyleAttr, defStyleRes)) {
            try {
                cornerRadius = getDimension(R.styleable.SNSPinField_sns_cornerRadius, cornerRadius)
            } finally {
                recycle()
            }
        }
    }


    override fun onDraw(canvas: Canvas?) {

        for (i in 0 until numberOfFields) {
            val paddedX = singleFieldWidth * i

            // -1 marks an unset gap, and the default gap is used instead.
            val distance = if (distanceInBetween == -1F) {
                defaultDistanceInBetween
            } else {
                distanceInBetween
            }

            // Half the gap is cut from each side of the cell's slot: with singleFieldWidth 100,
            // gap 20 and i 1, the cell spans x 110 to 190.
            val dist = distance / 2
            val paddedX1 = paddedX + dist

            val paddedX2 = paddedX + singleFieldWidth - dist

            // square cells: the height equals the width, centred vertically
            val paddedY1 = (height / 2).toFloat() - ((paddedX2 - paddedX1) / 2F)
            // With that 80-wide cell and a view height of 200, the square spans y 60 to 140.
            val paddedY2 = (height / 2) + (paddedX2 - paddedX1) / 2F

            val cy: Float = (paddedY2 - paddedY1) / 2F + paddedY1
            // The text baseline sits below the vertical centre by the line thickness plus a
            // quarter of the text size.
            val cyImageStart = cy + lineThickness + (textPaint.textSize / 4)

            val textToDraw = getCharAt(i)

            val baseLineCord = (paddedX2 - paddedX1) / 2F + paddedX1

            drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, fieldBgPaint)
            when {
                highlightAllFields() && hasFocus() -> drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, highlightPaint)
                else -> {
                    drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, fieldPaint)
                }
            }

            textToDraw?.let {
                canvas?.drawText(
                    it.toString(),
                    baseLineCord,
                    cyImageStart,
                    textPaint
                )
            }

            if (shouldDrawHint()) {
                hint.getOrNull(i)?.let {
                    canvas?.drawText(
                        it.toString(),
                        baseLineCord,
                        cyImageStart,
                        hintPaint
                    )
                }
            }
            // The cursor goes in the cell whose index equals the text length, the first empty one;
            // with no text that is cell 0.
            val drawCursorForThisIndex = (text?.length ?: 0) == i
            if (hasFocus() && drawCursorForThisIndex && isCursorEnabled()) {
                val starCordX = baseLineCord
                val cursorOffset = cursorPadding + highLightThickness
                val startCordY = paddedY1 + cursorOffset
                val stopCordY = paddedY2 - cursorOffset

                drawCursor(canvas, starCordX, startCordY, stopCordY, highlightPaint)
            }

            highlightLogic(i, text?.length) {
                drawRect(canvas, paddedX1, paddedY1, paddedX2, paddedY2, highlightPaint)
            }

        }
    }


    private fun drawRect(
        canvas: Canvas?,
        paddedX1: Float,
        paddedY1: Float,
        paddedX2: Float,
        paddedY2: Float,
        paint: Paint
    ) {
        canvas?.drawRoundRect(
            paddedX1, paddedY1, paddedX2, paddedY2,
            cornerRadius, cornerRadius,
            paint
        )
    }
}
