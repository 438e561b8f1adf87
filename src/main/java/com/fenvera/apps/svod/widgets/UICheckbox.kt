/*
 * A checkbox widget that inflates its layout into itself during init and shows or hides its error
 * view whenever hasErrors is assigned.
 */
package com.fenvera.apps.svod.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvera.apps.svod.databinding.CommonCheckboxBinding
import com.jalsator.widget.UIComponent

class UICheckbox @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyle:Int = 0):UIComponent(context, attrs, defStyle)
{
    private lateinit var binding: CommonCheckboxBinding

    var hasErrors:Boolean = false
        set(value)
        {
            field = value
            // Because binding is lateinit, assigning hasErrors before init has run throws.
            binding.error.visibility = if(value) View.VISIBLE else View.GONE
        }

    override fun init()
    {
        super.init()

        binding = CommonCheckboxBinding.inflate(m_inflater, this, true)
    }
}
