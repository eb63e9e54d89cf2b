/*
 * Sets up every subclass activity in onCreate: window styling first, then the view binding and
 * view model, then the subclass hooks initData and initView. Subclasses supply the binding and the
 * view model class, and may override the status bar color and the fullscreen choice; binding and
 * viewModel are lateinit, so they can be used only from those hooks onward.
 */
package com.fenvenia.fastvpn.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<V : ViewBinding, M : ViewModel> : AppCompatActivity() {

    lateinit var binding: V
    lateinit var viewModel: M

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = statusBarColor()
        if (needFullscreen()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.hide(
                    WindowInsets.Type.systemBars()
                )
            } else {
                // On older versions the no-title feature must be requested before setContentView
                // below, otherwise Android throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }

        binding = initBinding()
        // The provider scopes the view model to this activity, so it is kept across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(viewModelClass())
        setContentView(binding.root)

        initData()
        initView()
    }

    abstract fun initBinding(): V

    abstract fun viewModelClass(): Class<M>

    abstract fun initData()

    abstract fun initView()

    open fun statusBarColor() = Color.parseColor("#012042")

    open fun needFullscreen(): Boolean = false
}
