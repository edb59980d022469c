/*
 * Base screen that puts each subclass's view binding inside a shared frame holding a navigation
 * bar, a progress view and a content area. onCreate(Bundle) inflates the frame, hides the bar,
 * finds the binding class from the subclass's type argument by reflection and inflates it into the
 * content area. It then sets the frame as content and calls the subclass's onCreate(); a false
 * result finishes the screen. initNavigation shows and wires the bar, sending its back and exit
 * buttons here. onDestroy releases the presenter and clears this screen's binders.
 */
package io.channel.plugin.android.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import com.dordavel.channel.plugin.android.databinding.ChViewActivityFrameBinding

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.util.ClassUtils

/**
 * A screen whose content is the binding named by its type argument, under an optional navigation
 * bar. onCreate() returning false closes the screen.
 */
abstract class BaseActivity<B : ViewBinding> :
    AppCompatActivity(),
    BinderController,
    OnGlobalNavigationButtonClickListener {

    override val binderCollection = BinderCollection()

    /**
     * Subclasses override this to have their presenter released in onDestroy; null means there is
     * nothing to release.
     */
    open val presenter: BasePresenterContract? = null

    private lateinit var frameBinding: ChViewActivityFrameBinding

    lateinit var binding: B
        private set

    val navigation: GlobalNavigation
        get() = frameBinding.chViewActivityFrameGlobalNavigation

    abstract fun onCreate(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        frameBinding = ChViewActivityFrameBinding.inflate(layoutInflater)
        setNavigationVisibility(View.GONE)

        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with attach
        // set to true, so the content already sits in the frame. The !! throws if getGenericClass
        // returns null.
        @Suppress("UNCHECKED_CAST")
        binding = ClassUtils.getGenericClass(javaClass, ViewBinding::class.java)!!
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, frameBinding.chLayoutActivityFrameContent, true) as B
        setContentView(frameBinding.root)

        // Subclass setup runs after setContentView, so binding and navigation are ready for use in
        // it.
        if (!onCreate()) {
            finish()
        }
    }

    fun initNavigation(): GlobalNavigation {
        setNavigationVisibility(View.VISIBLE)
        return navigation
            .bindChannel()
            .bindUserAlertCount()
            .setButtonClickListener(this)
    }

    /**
     * The content margin view is shown and hidden together with the bar.
     */
    private fun setNavigationVisibility(visibility: Int) {
        frameBinding.chViewActivityFrameGlobalNavigation.visibility = visibility
        frameBinding.chLayoutActivityFrameContentMargin.visibility = visibility
    }

    override fun onButtonClick(button: GlobalNavigation.Button?) {
        when (button) {
            GlobalNavigation.Button.BACK -> onBackPressed()
            GlobalNavigation.Button.EXIT -> finish()
            else -> {
            }
        }
    }

    /**
     * The hasExtra check keeps a missing key (null) apart from a stored 0, because getIntExtra
     * alone returns the default 0 for both.
     */
    fun getInt(key: String): Int? = if (intent.hasExtra(key)) intent.getIntExtra(key, 0) else null

    fun getString(key: String): String? = intent.getStringExtra(key)

    fun showProgress() {
        frameBinding.chProgressActivityFrameShowContent.visibility = View.VISIBLE
    }

    fun hideProgress() {
        frameBinding.chProgressActivityFrameShowContent.visibility = View.GONE
    }

    /**
     * The presenter is released before this screen's own binders are cleared, and both happen
     * before super.onDestroy.
     */
    override fun onDestroy() {
        presenter?.release()
        clear()
        super.onDestroy()
    }
}
