/*
 * Arranges one button per contact in a grid of fixed-width cells, with each row centred. Setting
 * appMessengers rebuilds the child buttons. onMeasure works out the column and row counts, spreads
 * the children over the rows and saves a rectangle for each child in positions. onLayout then
 * places each child at its saved rectangle, so it needs a measure pass after the children change.
 */
package io.channel.plugin.android.feature.lounge.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.lounge.app_messenger.IntegrationAppButton
import kotlin.math.max

internal class LoungeIntegrationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
  private val buttonWidthSize: Int =
    ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
  private val horizontalSpace: Int =
    ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
  private val verticalSpace: Int =
    ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)
  var itemClickListener: OnIntegrationClickListener? = null

  /**
   * Setting a list removes every button and builds one per contact with the current
   * itemClickListener, so a listener assigned later does not reach existing buttons.
   */
  var appMessengers: List<Contact>? = null
    set(values) {
      field = values
      removeAllViews()
      values?.map {
        IntegrationAppButton(context)
          .apply {
            item = it
            listener = itemClickListener
          }
      }?.forEach {
        addView(it)
      }
    }

  private var positions: List<Rect> = emptyList()

  @SuppressLint("DrawAllocation")
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (childCount == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }

    val contentsWidth = getSize(widthMeasureSpec) - paddingLeft - paddingRight
    // Counts the cells that fit with a gap between each pair: width 300, button 60 and space 20
    // give 320 / 80 = 4. The count stays at least 1 even when too narrow.
    val maxColumnCount = max(
      1,
      (contentsWidth + horizontalSpace) / (buttonWidthSize + horizontalSpace)
    )
    // Rounds up, so 7 children in 4 columns take 2 rows, which are then filled as 4 and 3.
    val rowCount = childCount / maxColumnCount + (if (childCount % maxColumnCount > 0) 1 else 0)

    val childWidthMeasureSpec = makeMeasureSpec(buttonWidthSize, EXACTLY)
    val childHeightMeasureSpec = makeMeasureSpec(0, UNSPECIFIED)
    val itemHeights = (0 until childCount).map { i ->
      getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec)
      getChildAt(i).measuredHeight
    }

    // Spread the children evenly over the rows, earlier rows taking the remainder
    val columnCounts = (1..rowCount).map { i ->
      (childCount / rowCount) + (if (childCount % rowCount >= i) 1 else 0)
    }
    // Flattens to (row, column) pairs in child order, so child i takes the i-th pair.
    val itemPositions = columnCounts.mapIndexed { index, count ->
      (0 until count).map { index to it }
    }.flatten()
    val itemPositionsWithHeights = itemPositions.mapIndexed { i, position -> position.first to itemHeights[i] }
    // Each row is as tall as its tallest button.
    val rowHeights = itemPositionsWithHeights
      .groupBy { it.first }.mapValues { (_, rowItems) -> rowItems.maxOf { it.second } }
      .toList().sortedBy { it.first }.map { it.second }

    positions = itemPositions.mapIndexed { i, pos ->
      val rowWidth = buttonWidthSize * columnCounts[pos.first]
      val totalSpaceWidth = horizontalSpace * (columnCounts[pos.first] - 1)
      Rect().apply {
        // Centres the row: 3 buttons of 60 with 2 gaps of 20 in width 300 start at (300 - 180 -
        // 40) / 2 = 40, then each column adds one cell and gap.
        left = (contentsWidth - rowWidth - totalSpaceWidth) / 2 +
          ((buttonWidthSize + horizontalSpace) * pos.second) + paddingLeft
        // Adds one gap and the full height of each earlier row.
        top = verticalSpace * pos.first + rowHeights.take(pos.first)
          .sum() + paddingTop
        right = left + buttonWidthSize
        bottom = top + itemHeights[i]
      }
    }

    // Width is the full spec size whatever the measure mode.
    setMeasuredDimension(
      contentsWidth + paddingLeft + paddingRight,
      rowHeights.sum() +
        verticalSpace * (rowCount - 1) + paddingTop + paddingBottom
    )
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    if (childCount > 0) {
      for (index in 0 until childCount) {
        // Assumes the child count still matches the last measure pass.
        val rect = positions[index]
        getChildAt(index).layout(rect.left, rect.top, rect.right, rect.bottom)
      }
    }
  }
}
