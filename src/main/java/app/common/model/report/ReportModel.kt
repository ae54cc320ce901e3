/*
 * Declares ReportModel as a ModelBase subclass with no members of its own.
 */
package app.common.model.report

import app.common.model.ModelBase

class ReportModel: ModelBase()
