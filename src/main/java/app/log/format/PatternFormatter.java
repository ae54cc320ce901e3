/*
 * Builds log lines from a template holding brace placeholders. The constructor pulls out the text
 * of each brace pair, maps the trimmed key to a token (d or "d <format>" for the date, l or L for
 * the level, t for the tag, m for the message), drops unknown keys, and fails if none is left.
 * format starts from the raw pattern and lets each token, in pattern order, replace every
 * occurrence of its exact placeholder text. Unrecognised placeholders such as "{x}" stay in the
 * output literally.
 */
package app.log.format;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.LogLevel;

public class PatternFormatter implements LogFormatter {
  public String pattern;
  public List<Token> tokens;

  public PatternFormatter(String pattern) {
    if (pattern == null) {
      throw new NullPointerException("Pattern should not be null");
    }
    this.pattern = pattern;
    List<String> placeholders = extractPlaceholders(pattern);
    tokens = parseTokens(placeholders);
    // An empty pattern, or one like "{x} text" with only unknown keys, ends here with
    // IllegalArgumentException.
    if (tokens.size() == 0) {
      throw new IllegalArgumentException("No recognizable parameter found in the pattern "
          + pattern);
    }
  }

  @Override
  public CharSequence format(long logTime, int logLevel, String logTag, String logMessage) {
    String log = pattern;
    // String.replace swaps all occurrences, so for "{m} {m}" the first token fills both and the
    // second finds nothing; a null tag or message makes replace throw NullPointerException.
    for (Token token: tokens) {
      log = token.format(log, logTime, logLevel, logTag, logMessage);
    }
    return log;
  }

  /**
   * Matches one brace pair with no braces inside; group 1 is the inner text, so "{{m}}" yields "m"
   * and leaves the outer braces as literal text.
   */
  public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{([^{}]*)\\}");

  public static List<String> extractPlaceholders(String pattern) {
    List<String> placeholders = new ArrayList<String>(4);
    Matcher matcher = PLACEHOLDER_PATTERN.matcher(pattern);
    while(matcher.find()) {
      placeholders.add(matcher.group(1));
    }
    return placeholders;
  }

  public static List<Token> parseTokens(List<String> placeholders) {
    List<Token> result = new ArrayList<Token>(placeholders.size());
    for (String place: placeholders) {
      Token token = parseToken(place);
      if (token != null) {
        result.add(token);
      }
    }
    return result;
  }

  public static Token parseToken(String place) {
    // The placeholder is rebuilt from the untrimmed text so "{ m }" still matches the pattern,
    // while the key is trimmed to "m".
    String placeholder = "{" + place + "}";
    String key = place.trim();
    // Keys for the four kinds never overlap, so at most one factory matches; null means the
    // placeholder is skipped.
    DateToken dateToken = createDateToken(placeholder, key);
    if (dateToken != null) {
      return dateToken;
    }
    LevelToken levelToken = createLevelToken(placeholder, key);
    if (levelToken != null) {
      return levelToken;
    }
    TagToken tagToken = createTagToken(placeholder, key);
    if (tagToken != null) {
      return tagToken;
    }
    MessageToken messageToken = createMessageToken(placeholder, key);
    if (messageToken != null) {
      return messageToken;
    }
    return null;
  }

  public static DateToken createDateToken(String placeholder, String key) {
    // Example: key "d HH:mm" gives the date format "HH:mm"; any extra spaces after "d " stay at
    // the front of the format.
    if (key.startsWith("d ") && key.length() > 2) {
      String dateFormat = key.substring(2);
      return new DateToken(placeholder, key, dateFormat);
    } else if (key.equals("d")) {
      return new DateToken(placeholder, key, "yyyy-MM-dd HH:mm:ss.SSS");
    }
    return null;
  }

  public static LevelToken createLevelToken(String placeholder, String key) {
    if (key.equals("l")) {
      return new LevelToken(placeholder, key, false);
    } else if (key.equals("L")) {
      return new LevelToken(placeholder, key, true);
    }
    return null;
  }

  public static TagToken createTagToken(String placeholder, String key) {
    if (key.equals("t")) {
      return new TagToken(placeholder, key);
    }
    return null;
  }

  public static MessageToken createMessageToken(String placeholder, String key) {
    if (key.equals("m")) {
      return new MessageToken(placeholder, key);
    }
    return null;

  }

  public static abstract class Token {
    public String placeholder;
    public String key;

    public Token(String placeholder, String key) {
      this.placeholder = placeholder;
      this.key = key;
    }

    public abstract String format(String currLog, long logTime, int logLevel, String logTag,
        String logMessage);
  }

  public static class DateToken extends Token {
    public String datePattern;
    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own copy; initialValue reads
     * datePattern, which the constructor sets before the first get.
     */
    public ThreadLocal<SimpleDateFormat> formatters = new ThreadLocal<SimpleDateFormat>() {
      @Override
      public SimpleDateFormat initialValue() {
        return new SimpleDateFormat(datePattern, Locale.US);
      }
    };

    public DateToken(String placeholder, String key, String datePattern) {
      super(placeholder, key);
      this.datePattern = datePattern;
      try {
        // Building the calling thread's formatter here makes a bad pattern fail at construction,
        // wrapped as IllegalArgumentException, instead of on the first log call.
        formatters.get().format(new Date());
      } catch (Exception e) {
        throw new IllegalArgumentException("Bad date pattern: " + datePattern, e);
      }
    }

    @Override
    public String format(String currLog, long logTime, int logLevel, String logTag, String logMessage) {
      SimpleDateFormat dateFormat = formatters.get();
      // logTime is read as epoch milliseconds and rendered with US locale.
      return currLog.replace(placeholder, dateFormat.format(new Date(logTime)));
    }
  }

  public static class LevelToken extends Token {
    public boolean uppercase;

    public LevelToken(String placeholder, String key, boolean uppercase) {
      super(placeholder, key);
      this.uppercase = uppercase;
    }

    @Override
    public String format(String currLog, long logTime, int logLevel, String logTag, String logMessage) {
      // "{L}" uses LogLevel.getLevelName and "{l}" uses LogLevel.getShortLevelName.
      if (uppercase) {
        return currLog.replace(placeholder, LogLevel.getLevelName(logLevel));
      } else {
        return currLog.replace(placeholder, LogLevel.getShortLevelName(logLevel));
      }
    }
  }

  public static class TagToken extends Token {
    public TagToken(String placeholder, String key) {
      super(placeholder, key);
    }

    @Override
    public String format(String currLog, long logTime, int logLevel, String logTag, String logMessage) {
      return currLog.replace(placeholder, logTag);
    }
  }

  public static class MessageToken extends Token {
    public MessageToken(String placeholder, String key) {
      super(placeholder, key);
    }

    @Override
    public String format(String currLog, long logTime, int logLevel, String logTag, String logMessage) {
      return currLog.replace(placeholder, logMessage);
    }
  }
}
