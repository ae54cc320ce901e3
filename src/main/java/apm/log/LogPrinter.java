/*
 * Contract for error-level log sinks, with or without an attached throwable.
 */
package apm.log;

public interface LogPrinter
{

    public void error(String tag, String msg);

    public void error(String tag, String msg, Throwable tr);
}
