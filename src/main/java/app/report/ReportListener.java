package app.report;

/**
 * 上传接口
 *
 */
public interface ReportListener {

}
