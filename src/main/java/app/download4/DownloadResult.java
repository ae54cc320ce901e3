package app.download4;

/**
 * Final outcome reported for one download task, one constant per case.
 */
public enum DownloadResult {
  /**
   * 下载完成
   */
  COMPLETED,
  /**
   * 下载失败
   */
  ERROR,
  /**
   * 取消下载
   */
  CANCELED,
  /**
   * 文件正被占用
   */
  FILE_BUSY,
  /**
   * 相同的任务正在进行
   */
  SAME_TASK_BUSY,
  /**
   * 执行预分配失败
   */
  PRE_ALLOCATE_FAILED;
}
