/*
 * Turns a throwable into text shaped like printStackTrace output, with long traces trimmed to a
 * head, a skip note and a tail. appendThrowable prints the top throwable with a 384-frame limit,
 * then passes suppressed throwables and the cause to appendNested with a 128-line limit. An
 * identity set shared across all these calls marks throwables already printed, so a cycle prints a
 * marker instead of looping.
 */
package com.bytedance.cc.cc.cc.cc;

import android.os.Build;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class StackTraceFormatter {
  /**
   * 将异常输出到字符串
   *
   * @param throwable 异常
   * @return 对应的字符串
   */
  @NonNull
  public static String stackTraceToString(@NonNull Throwable throwable) {
    // Any failure while formatting returns "", and the writer is closed in either case.
    StringWriter stringWriter = new StringWriter();
    PrintWriter writer = new PrintWriter(stringWriter);
    String result;
    try {
      appendThrowable(throwable, writer);
      result = stringWriter.toString();
    } catch (Throwable ex) {
      result = "";
    } finally {
      writer.close();
    }
    return result;
  }

  /**
   * 添加异常信息
   *
   * @param throwable 异常
   * @param writer 输出流
   */
  private static void appendThrowable(Throwable throwable, PrintWriter writer) {
    if (throwable == null) return;
    // Identity comparison stops a throwable whose equals is overridden from being taken for one
    // already printed.
    Set<Throwable> reported = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
    reported.add(throwable);
    writer.println(throwable);
    StackTraceElement[] element = throwable.getStackTrace();
    // For 500 frames: frames 0 to 256 are printed (257), the note says skip 500-257-128 = 115, and
    // the last 128 follow, which covers all 500.
    boolean omit = element.length > 384;
    int c = 0;
    for (StackTraceElement e : element) {
      if (omit && c > 256) {
        writer.println("\t... skip " + (element.length - c - 128) + " lines");
        break;
      }
      writer.println("\tat " + e);
      ++c;
    }
    if (omit) {
      for (int i = element.length - 128; i < element.length; ++i) {
        writer.println("\tat " + element[i]);
      }
    }

    // getSuppressed exists only from API 19, so suppressed throwables are left out on older
    // devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      for (Throwable t : throwable.getSuppressed()) {
        appendNested(t, writer, "Suppressed: ", "\t", reported, 128);
      }
    }

    Throwable cause = throwable.getCause();
    if (cause != null) {
      appendNested(cause, writer, "Caused by: ", "", reported, 128);
    }
  }

  /**
   * 输出被抑制的异常和异常原因链，每深入一层行数上限减半（不低于10），遇到循环引用时停止
   */
  private static void appendNested(Throwable throwable, PrintWriter writer, String down, String indent, Set<Throwable> reported, int maxLine) {
    // The cause chain is walked in this loop, and recursion is used only for suppressed
    // throwables.
    while (true) {
      if (reported.contains(throwable)) {
        // A throwable seen before ends this chain, so cyclic cause links terminate.
        writer.println("\t[CIRCULAR REFERENCE:" + throwable + "]");
      } else {
        reported.add(throwable);
        StackTraceElement[] trace = throwable.getStackTrace();
        boolean omit = trace.length > maxLine;
        writer.println(indent + down + throwable);
        int c = 0;
        for (StackTraceElement traceElement : trace) {
          // With maxLine 128: 65 head frames (c from 0 to 64), then the last 64. For 200 frames
          // the note says skip 200-65-64 = 71.
          if (omit && c > maxLine - maxLine / 2) {
            writer.println("\t... skip " + (trace.length - c - (maxLine / 2)) + " lines");
            break;
          }
          writer.println("\tat " + traceElement);
          ++c;
        }
        if (omit) {
          for (int i = trace.length - maxLine / 2; i < trace.length; ++i) {
            writer.println("\tat " + trace[i]);
          }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          for (Throwable t : throwable.getSuppressed()) {
            // Suppressed throwables get one more tab of indent and half the current limit, but
            // never less than 10.
            appendNested(t, writer, "Suppressed: ", indent + "\t", reported, Math.max(maxLine / 2, 10));
          }
        }
        throwable = throwable.getCause();
        if (throwable == null) return;
        // Each deeper cause halves the limit: 128, 64, 32, 16, then 10, since 8 is raised to the
        // floor.
        maxLine /= 2;
        if (maxLine <= 10) {
          maxLine = 10;
        }
        down = "Caused by: ";
        continue;
      }
      return;
    }
  }
}
