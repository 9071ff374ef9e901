/*
 * Saves the original image of the page the viewer is currently showing when the button is clicked.
 * It reads originImg from the current item, then shows a toast and stops if the storage write
 * permission check returns anything but 0. Otherwise it builds a stream that runs SaveImageTask on
 * the IO scheduler, delivers results on the main thread, and reports them through
 * ImageSavedConsumer and SaveFailedConsumer.
 */
package ui.imagegallery

import android.content.Context
import android.view.View

import callbacks.NoOpCallbacks

import com.draggable.library.extension.ImagesViewerActivity
import com.draggable.library.extension.view.HackyViewPager
import com.lanvetra.xin.R

import content.ContextUtils

import imageutils.ImageSavedConsumer
import imageutils.ImageUtils
import imageutils.SaveFailedConsumer
import imageutils.SaveImageTask

import mainthread.MainThreadSchedulers

import observers.IgnoringObserver

import operators.CreateObservable
import operators.EachCallbackObservable
import operators.ObserveOnObservable
import operators.SubscribeOnObservable

import reactive.StreamDefaults

import schedulers.BackgroundSchedulers

import text.Concat

internal class SaveImageClickListener(private val viewer: ImageViewer, activity: ImagesViewerActivity) : View.OnClickListener {
    private val context : Context = activity

    override fun onClick(v: View) {
        val zalteVia = viewer.imageList
        val viewPager = viewer.findCachedViewById(R.id.mImageViewerViewPage) as HackyViewPager
        val temp = zalteVia[viewPager.currentItem]
        val url = temp.originImg

        // Any nonzero result counts as permission not granted, so no save is attempted.
        if (ContextUtils.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ImageUtils.showToast(context, "\u6ca1\u6709\u6253\u5f00\u5b58\u50a8\u6743\u9650")
        } else {
            ImageUtils.showToast(context, "\u5f00\u59cb\u4e0b\u8f7d")
            // save on a background thread, report the result on the main thread
            val source = CreateObservable(SaveImageTask(context, url))
            // A missing scheduler fails at click time with a NullPointerException, before anything
            // is subscribed.
            val ioScheduler = BackgroundSchedulers.IO ?: throw NullPointerException("scheduler is null")
            val subscribed = SubscribeOnObservable(source, ioScheduler)
            val mainScheduler = MainThreadSchedulers.MAIN ?: throw NullPointerException("scheduler == null")
            val bufferSize = StreamDefaults.bufferSize
            // ObserveOnObservable needs a positive buffer size, so a value of zero or less aborts
            // here.
            if (bufferSize <= 0) {
                throw IllegalArgumentException(Concat.join("bufferSize > 0 required but it was ", bufferSize))
            }
            val observed = ObserveOnObservable(subscribed, mainScheduler, bufferSize)
            val emptyCallback = NoOpCallbacks.EMPTY
            val withResult = EachCallbackObservable(observed, ImageSavedConsumer(url, context), emptyCallback)
            // Subscribing with IgnoringObserver starts the chain, and the outcome reaches the user
            // through the attached consumers.
            EachCallbackObservable(withResult, emptyCallback, SaveFailedConsumer(context)).subscribe(IgnoringObserver())
        }
    }
}
