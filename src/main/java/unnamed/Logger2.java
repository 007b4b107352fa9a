/*
 * Declares a leveled logging contract: error and warn take a message, one, two or any number of
 * format arguments, or a throwable; info has all but the varargs form; debug takes only a message
 * or two arguments. Only error, warn and info offer an enabled check.
 */
package unnamed;

public interface Logger2 {
    void error(String msg);

    void error(String format, Object arg);

    void error(String format, Object arg1, Object arg2);

    void error(String msg, Throwable t);

    void error(String format, Object... arguments);

    boolean isErrorEnabled();

    void warn(String msg);

    void warn(String format, Object arg);

    void warn(String format, Object arg1, Object arg2);

    void warn(String msg, Throwable t);

    void warn(String format, Object... arguments);

    boolean isWarnEnabled();

    void info(String msg);

    void info(String format, Object arg);

    void info(String format, Object arg1, Object arg2);

    void info(String msg, Throwable t);

    boolean isInfoEnabled();

    void debug(String msg);

    void debug(String format, Object arg1, Object arg2);
}
