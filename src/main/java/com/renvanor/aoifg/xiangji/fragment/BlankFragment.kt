/*
 * Gives BaseFragment the fragment_blank layout id and does no widget setup of its own.
 */
package com.renvanor.aoifg.xiangji.fragment

import com.renvanor.aoifg.xiangji.R
import com.renvanor.aoifg.xiangji.base.BaseFragment

class BlankFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_blank
    }
    override fun initKotlinWidget() {
    }

}
