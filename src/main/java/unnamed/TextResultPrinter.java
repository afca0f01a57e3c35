/*
 * JUnit listener that draws progress as one character per event while tests run, then prints a
 * summary: run time, numbered errors and failures with filtered stack traces, and an OK or
 * FAILURES footer. All output goes to the PrintStream given at construction and is read through
 * getWriter, so a subclass can redirect it by overriding that method.
 */
package unnamed;

import java.io.PrintStream;
import java.text.NumberFormat;
import java.util.Enumeration;

import junit.framework.AssertionFailedError;
import junit.framework.Test;
import junit.framework.TestFailure;
import junit.framework.TestListener;
import junit.framework.TestResult;

public class TextResultPrinter implements TestListener {

    PrintStream writer;
    /**
     * Dots printed on the current line, used by endTest to wrap.
     */
    int column = 0;

    public TextResultPrinter(PrintStream printStream) {
        this.writer = printStream;
    }

    protected void printDefects(Enumeration<TestFailure> enumeration, int count, String singular) {
        // A count of zero prints nothing; one uses the singular, more add "s", and defects are
        // numbered from 1.
        if (count != 0) {
            if (count == 1) {
                getWriter().println("There was " + count + " " + singular + ":");
            } else {
                getWriter().println("There were " + count + " " + singular + "s:");
            }
            int i = 1;
            while (enumeration.hasMoreElements()) {
                printDefect(enumeration.nextElement(), i);
                i++;
            }
        }
    }

    @Override
    public void addFailure(Test test, AssertionFailedError assertionFailedError) {
        // JUnit reports the failure before endTest, so a failed test shows as F followed by a dot.
        getWriter().print("F");
    }

    @Override
    public void addError(Test test, Throwable t) {
        getWriter().print("E");
    }

    @Override
    public void endTest(Test test) {
        getWriter().print(".");
        int i = this.column;
        this.column = i + 1;
        // i is the value before the increment, so the break comes after the 41st dot, when i is
        // 40, and column restarts at 0.
        if (i >= 40) {
            getWriter().println();
            this.column = 0;
        }
    }

    protected void printDefectHeader(TestFailure failure, int count) {
        PrintStream out = getWriter();
        out.print(count + ") " + failure.failedTest());
    }

    synchronized void printResult(TestResult result, long runTime) {
        // Sections print in this fixed order; synchronized keeps two result printouts on this
        // printer from interleaving.
        printHeader(runTime);
        printErrors(result);
        printFailures(result);
        printFooter(result);
    }

    protected void printHeader(long runTime) {
        getWriter().println();
        getWriter().println("Time: " + elapsedTimeAsString(runTime));
    }

    protected String elapsedTimeAsString(long runTime) {
        // Milliseconds to seconds in the default locale's number format, so 1234 becomes 1.234 in
        // an English locale.
        return NumberFormat.getInstance().format(((double) runTime) / 1000.0d);
    }

    protected void printErrors(TestResult result) {
        printDefects(result.errors(), result.errorCount(), "error");
    }

    protected void printFailures(TestResult result) {
        printDefects(result.failures(), result.failureCount(), "failure");
    }

    protected void printFooter(TestResult result) {
        if (result.wasSuccessful()) {
            getWriter().println();
            getWriter().print("OK");
            PrintStream out = getWriter();
            StringBuilder sb = new StringBuilder();
            sb.append(" (");
            sb.append(result.runCount());
            sb.append(" test");
            // Gives "OK (1 test)" but "OK (3 tests)".
            sb.append(result.runCount() == 1 ? "" : "s");
            sb.append(")");
            out.println(sb.toString());
        } else {
            getWriter().println();
            getWriter().println("FAILURES!!!");
            getWriter().println("Tests run: " + result.runCount() + ",  Failures: " + result.failureCount() + ",  Errors: " + result.errorCount());
        }
        getWriter().println();
    }

    public void printDefect(TestFailure failure, int count) {
        printDefectHeader(failure, count);
        printDefectTrace(failure);
    }

    protected void printDefectTrace(TestFailure failure) {
        // getFilteredTrace removes JUnit framework frames from the trace before printing.
        getWriter().print(junit.runner.BaseTestRunner.getFilteredTrace(failure.trace()));
    }

    @Override
    public void startTest(Test test) {
    }

    void printWaitPrompt() {
        getWriter().println();
        getWriter().println("<RETURN> to continue");
    }

    public PrintStream getWriter() {
        return this.writer;
    }
}
