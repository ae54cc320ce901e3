package app.feature.common.network.bean.contract

/** Marks a bean that describes a member's payout account (such as an Alipay login). */
interface AccountInfo
