package app.download4;

/**
 * Reasons why saved resume state no longer matches the local file or the server response.
 */
public enum DownloadFailure {
  /**
   * 信息已失效
   */
  INFO_DIRTY,
  /**
   * 文件不存在
   */
  FILE_NOT_EXIST,
  /**
   * 不支持输出流
   */
  OUTPUT_STREAM_NOT_SUPPORT,
  /**
   * 响应的 ETag 已变化
   */
  RESPONSE_ETAG_CHANGED,
  /**
   * 响应状态码为 Precondition Failed(412)
   */
  RESPONSE_PRECONDITION_FAILED,
  /**
   * 响应码为 201 且断点值不为 0
   */
  RESPONSE_CREATED_RANGE_NOT_FROM_0,
  /**
   * 重置后的响应起始位置不为 0
   */
  RESPONSE_RESET_RANGE_NOT_FROM_0,
  /**
   * 响应的 content-length 与之前不一致
   */
  CONTENT_LENGTH_CHANGED
}
