package app.common.holder

/** 目前没有数据的 holder */
class EmptyHolderOne
