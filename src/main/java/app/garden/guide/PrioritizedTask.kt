package app.garden.guide

/**
 *  任务的封装，允许带自定义的优先级
 *
 *  @param priority 优先级（值越大，优先级越高）
 *  @param strategy 一个 [TaskPriorityQueue.EnqueueAction]，含义见 [TaskPriorityQueue.EnqueueAction]
 *  @param tag      任务的标签
 *  @param extra    额外参数
 */
class PrioritizedTask(
  val priority: Int = 100,
  val strategy: TaskPriorityQueue.EnqueueAction = TaskPriorityQueue.EnqueueAction.NORMAL,
  val tag: String? = null,
  val extra: Any = Unit,
) : Comparable<PrioritizedTask> {

  /** 开始回调 */
  var startAction: () -> Unit = {}

  /** 结束回调 */
  var endAction: () -> Unit = {}

  /** 取消回调 */
  var cancelAction: () -> Unit = {}

  /**
   *  排序规则：
   *
   *  - 优先级高的排在前面
   */
  override fun compareTo(other: PrioritizedTask): Int {
    // Arguments are swapped so a higher priority sorts first; equal priorities compare as 0, so
    // their relative order is left to the container.
    return other.priority.compareTo(priority)
  }

  override fun toString() = "[priority=$priority, strategy=$strategy, tag=$tag, extra=$extra]"
}
