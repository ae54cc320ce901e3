/*
 * Declares ReportHelper as a ModelBase subclass with an empty body.
 */
package app.common.model.report

import app.common.model.ModelBase

class ReportHelper : ModelBase() {
}
