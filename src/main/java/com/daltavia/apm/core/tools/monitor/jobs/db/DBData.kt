package com.daltavia.apm.core.tools.monitor.jobs.db

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * One database statement: the database and its version, the table, the SQL and its parameters,
 * how long it ran (ms) and how many rows it gave.
 */
class DBData : BaseData() {
    var dbName: String? = null
    var version: Int = 0
    var tableName: String? = null
    var sql: String? = null
    var parameters: String? = null
    var costTime: Long = 0
    var resultCount: Int = 0
}
