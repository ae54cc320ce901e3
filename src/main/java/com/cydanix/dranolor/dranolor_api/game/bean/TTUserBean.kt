/*
 * Carries a user's auth token, API key, code tag, request headers, channel, URL, timestamp and
 * member; every field except headerParam starts null.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.cydanix.core.common.data.member.EasyMember
import com.daltavia.core.common.bean.BaseBean

class TTUserBean : BaseBean(){
    var auth_token:String?=null

    var api_key:String?=null

    var code_tag:String?=null

    var headerParam: Map<String,String> = HashMap()


    var channel:String?=null
    var httpUrl:String?=null

    var current_timestamp:Long ?=null

    var current_member :EasyMember?=null
}
