package common.text.builder.support;

public final class StringBuilderUtils {
  private StringBuilderUtils() {
  }

  public static StringBuilder newBuilder(String start) {
    return new StringBuilder(start);
  }
}
