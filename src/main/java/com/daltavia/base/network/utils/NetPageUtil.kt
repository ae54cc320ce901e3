/*
 * Keeps process-wide state for the name of the page now shown and the one shown before it.
 * observePage switches to a page at once and attaches an observer that switches back to it on each
 * ON_CREATE and ON_RESUME of its owner, so returning to a screen restores its name. On ON_DESTROY
 * the observer stores the page as pending and then detaches itself.
 */
package com.daltavia.base.network.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.log6.LogFacade

object NetPageUtil {
  private var currentPage = ""
  private var pendingPage = ""
  var lastPage = ""
    private set

  fun changePage(page: String) {
    // A repeated name is ignored, so an actual switch never leaves lastPage equal to currentPage:
    // home then detail sets lastPage=home, and a second detail call keeps it at home.
    if (page != currentPage) {
      lastPage = currentPage
      currentPage = page
      LogFacade.info("NetPageUtil", "changePage:: current_page=$currentPage, lastPage=$lastPage")
    }
  }

  fun setPendingPage(page: String) {
    NetPageUtil.pendingPage = page
  }

  fun getCurrentPage(): String = currentPage

  fun observePage(lifecycleOwner: LifecycleOwner, page: String) {
    changePage(page)
    lifecycleOwner.lifecycle.addObserver(PageLifeCycleObserver(page))
  }

  class PageLifeCycleObserver(var page: String) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner?) {
      changePage(page)
      LogFacade.info(PageLifeCycleObserver::class.java.simpleName, "LifecycleOwner__onCreate :: ${owner?.javaClass?.simpleName}")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner?) {
      LogFacade.info(PageLifeCycleObserver::class.java.simpleName, "LifecycleOwner__onDestroy ::${owner?.javaClass?.simpleName}")
      setPendingPage(page)
      // Detaching stops further callbacks once the owner is destroyed and drops the lifecycle's
      // reference to this observer.
      owner?.lifecycle?.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner?) {
      LogFacade.info(PageLifeCycleObserver::class.java.simpleName, "LifecycleOwner__onPause ::${owner?.javaClass?.simpleName}")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner?) {
      changePage(page)
      LogFacade.info(PageLifeCycleObserver::class.java.simpleName, "LifecycleOwner__onResume ::${owner?.javaClass?.simpleName}")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner?) {
      LogFacade.info(PageLifeCycleObserver::class.java.simpleName, "LifecycleOwner__onStart :: ${owner?.javaClass?.simpleName}")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner?) {
      LogFacade.info(PageLifeCycleObserver::class.java.simpleName, "LifecycleOwner__onStop :: ${owner?.javaClass?.simpleName}")
    }
  }
}
