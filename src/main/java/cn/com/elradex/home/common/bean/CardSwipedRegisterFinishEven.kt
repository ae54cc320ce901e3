/*
 * Field-less event bean; its type alone carries the signal.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

class CardSwipedRegisterFinishEven : BaseBean()
