package app.recycler.source

/**
 * 给data对象做一个标记接口
 */
interface DataMarker
