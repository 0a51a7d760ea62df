/*
 * A checkbox with a third, indeterminate "middle" state, reported as a null Boolean. Each
 * constructor puts a StateListDrawable on the right side that shows the middle, checked or
 * unchecked icon. onCreateDrawableState adds the custom middle attribute while that state is
 * active. setState(null) enters the middle state, and setChecked or toggle leave it. Each change
 * reaches the single listener through notifyStateListener, which ignores calls made while a
 * notification is already running.
 */
package com.alvolio.waiterhd.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.support.v7.widget.AppCompatCheckBox
import android.util.AttributeSet
import android.view.View
import com.alvolio.waiterhd.R

class ThreeStateCheckBoxRight : AppCompatCheckBox {
    /**
     * While true, getState reports null whatever isChecked holds underneath.
     */
    private var isMiddle: Boolean = false

    private var onStateChangeListener: OnStateChangeListener? = null

    /**
     * Set only while the listener runs, to drop reentrant notifications.
     */
    private var mBroadcasting: Boolean = false

    /**
     * A custom drawable-state attribute, merged in only while the state is middle.
     */
    private val states = intArrayOf(R.attr.gp_state_middle)
    private val checkDrawable = R.mipmap.icon_normal_check_true
    private val unCheckDrawable = R.mipmap.icon_normal_check_false
    private val middleDrawable = R.mipmap.icon_normal_enable_false

    interface OnStateChangeListener {
        fun onStateChanged(checkbox: ThreeStateCheckBoxRight, newState: Boolean?)
    }

    constructor(context: Context) : super(context) {
        val drawables = StateListDrawable()
        // StateListDrawable picks the first entry that matches. The middle entry therefore beats
        // checked, and the empty array matches anything, so it must stay last.
        drawables.addState(states, resources.getDrawable(middleDrawable))
        drawables.addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(checkDrawable))
        drawables.addState(intArrayOf(), resources.getDrawable(unCheckDrawable))
        // setCompoundDrawables draws using the drawable's own bounds, so they are set here to its
        // minimum size.
        drawables.setBounds(0, 0, drawables.minimumWidth, drawables.minimumHeight)
        this.setCompoundDrawables(null, null, drawables, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val drawables = StateListDrawable()
        drawables.addState(states, resources.getDrawable(middleDrawable))
        drawables.addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(checkDrawable))
        drawables.addState(intArrayOf(), resources.getDrawable(unCheckDrawable))
        drawables.setBounds(0, 0, drawables.minimumWidth, drawables.minimumHeight)
        this.setCompoundDrawables(null, null, drawables, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val drawables = StateListDrawable()
        drawables.addState(states, resources.getDrawable(middleDrawable))
        drawables.addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(checkDrawable))
        drawables.addState(intArrayOf(), resources.getDrawable(unCheckDrawable))
        drawables.setBounds(0, 0, drawables.minimumWidth, drawables.minimumHeight)
        this.setCompoundDrawables(null, null, drawables, null)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun toggle() {
        // From the middle state a click always goes to checked instead of flipping the hidden
        // isChecked value.
        if (isMiddle) {
            isChecked = true
        } else {
            super.toggle()
        }
    }

    override fun setChecked(checked: Boolean) {
        // Computed before super changes the value. For example, if the box is middle with
        // isChecked true, setChecked(true) gives change false and wasMiddle true, so the listener
        // still fires once with true.
        val change = isChecked != checked
        super.setChecked(checked)
        val wasMiddle = isMiddle
        // Clears middle without notifying, so this method notifies at most once.
        setMiddleState(false, false)
        if (wasMiddle || change) {
            notifyStateListener()
        }
    }


    fun setMiddleState(indeterminate: Boolean) {
        setMiddleState(indeterminate, true)
    }

    private fun getState(): Boolean? {
        return if (isMiddle) null else isChecked
    }

    fun setState(state: Boolean?) {
        if (state != null) {
            isChecked = state
        } else {
            // Leaves isChecked unchanged; only the middle flag is raised.
            setMiddleState(true)
        }
    }

    /**
     * Sets whether the current state is set to indeterminate.
     *
     * @param indeterminate whether the state is indeterminate or not
     * @param notify        whether the listener should be notified about a state change
     */
    private fun setMiddleState(indeterminate: Boolean, notify: Boolean) {
        if (isMiddle != indeterminate) {
            isMiddle = indeterminate
            // Makes onCreateDrawableState run again, which adds or removes the middle attribute.
            refreshDrawableState()
            if (notify) {
                notifyStateListener()
            }
        }
    }

    private fun notifyStateListener() {
        // prevent recursive calls
        if (mBroadcasting) {
            // A listener that changes the state from inside its callback gets no second callback
            // for that nested change.
            return
        }
        mBroadcasting = true
        onStateChangeListener?.onStateChanged(this, getState())
        mBroadcasting = false
    }

    // Adds the middle state to the drawable state while indeterminate
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the middle attribute that is merged in below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (getState() == null) {
            View.mergeDrawableStates(drawableState, states)
        }
        return drawableState
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        // Holds a single listener; a new call replaces the previous one.
        onStateChangeListener = listener
    }
}
