/*
 * Loads one page of the rank list and publishes it through rankList as a RankListBean whose
 * refresh flag copies the caller's argument. On success, the entries ranked 1, 2 and 3 are pulled
 * out of the page into a single item at index 0 that holds a HeaderItemBean. On failure or error,
 * the bean instead holds one item with itemViewType 0 and no header data. Each of the three
 * callbacks posts one value.
 */
package com.fennevik.rank_list.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import com.fennevik.rank_list.bean.HeaderItemBean
import com.fennevik.rank_list.bean.RankItemBean
import com.fennevik.rank_list.bean.RankListBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import rank.api.CpRankApi

class RankListViewModel : ViewModel() {
    /**
     * Receives the bean built by whichever of the callbacks below runs.
     */
    val rankList = WrapLivedata<RankListBean>()
    fun loadRankList(page: Int, refresh: Boolean) {
        val call = RetrofitProvider.getInstanceForClass(CpRankApi::class.java)
            .fetchCpRankList(page)
        HttpLauncher.enqueue(call) {
            onSuccess { call, rankListBean ->
                val rankListData = rankListBean?.apply {
                    this.refresh = refresh
                } ?: RankListBean().apply {
                    this.refresh = refresh
                }
                // Ensures there is a mutable list, so the header can be inserted even when the
                // page is empty.
                if (rankListData.list == null) {
                    rankListData.list = arrayListOf()
                }
                // The top three ranks are shown in a header item instead of the list
                val rankFirst: RankItemBean? =
                    rankListData.list?.find { rankItemBean -> rankItemBean.rank == 1 }
                val rankSec: RankItemBean? =
                    rankListData.list?.find { rankItemBean -> rankItemBean.rank == 2 }
                val rankThird: RankItemBean? =
                    rankListData.list?.find { rankItemBean -> rankItemBean.rank == 3 }
                // The three lookups must run before removeAll, or they would find nothing; any
                // rank missing from the page stays null inside the header.
                rankListData.list?.add(
                    0, RankItemBean().apply {
                        headerData = HeaderItemBean(rankFirst, rankSec, rankThird)
                        itemViewType = 0
                    })
                // Drops the entries already copied into the header. For example, a page ranked
                // [1,2,3,4,5] ends up as the header item followed by 4 and 5.
                rankListData.list?.removeAll { rankItemBean ->
                    rankItemBean.rank == 1 || rankItemBean.rank == 2 || rankItemBean.rank == 3
                }
                rankList.postValue(rankListData)
            }

            onFailure { call, throwable ->
                val errorStateList: RankListBean = RankListBean().apply {
                    this.refresh = refresh
                    this.list =
                        arrayListOf<RankItemBean>().apply {
                            this.add(
                                RankItemBean().apply {
                                    itemViewType = 0
                                }
                            )
                        }
                }
                rankList.postValue(errorStateList)
            }

            onError { call, apiResult ->
                val errorStateList: RankListBean = RankListBean().apply {
                    this.refresh = refresh
                    this.list =
                        arrayListOf<RankItemBean>().apply {
                            this.add(
                                RankItemBean().apply {
                                    itemViewType = 0
                                }
                            )
                        }
                }
                rankList.postValue(errorStateList)
            }
        }
    }
}
