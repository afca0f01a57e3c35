/*
 * A JUnit suite that runs each test on its own new thread and makes run block until every thread
 * has reported completion.
 */
package unnamed;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

public class ThreadedTestCase extends TestSuite {
	private volatile int completedThreads;
	
	public ThreadedTestCase() {
		super();
	}

	public ThreadedTestCase(Class<? extends TestCase> theClass, String name) {
		super(theClass, name);
	}

	public ThreadedTestCase(Class<? extends TestCase> theClass) {
		super(theClass);
	}

	public ThreadedTestCase(String name) {
		super(name);
	}

	@Override
	public void run(TestResult result) {
		// Reset before any threads start, so counts from an earlier run cannot satisfy this wait.
		completedThreads = 0;
		super.run(result);
		awaitCompletion();
	}

	synchronized void awaitCompletion() {
		// The loop waits while completions are fewer than testCount(); an interrupt ends the wait
		// early, letting run return while tests are still running.
		while (completedThreads < testCount()) {
			try {
				wait();
			}
			catch (InterruptedException e) {
				break;
			}
		}
	}

	@Override
	public void runTest(final Test test, final TestResult result) {
		Thread t = new Thread() { 
			@Override
			public void run() {
				try {
					test.run(result);
				}
				finally {
					// Placed in finally so a failing or throwing test still counts; otherwise the
					// wait would never end.
					markCompleted();
				}
			}
		};
		t.start();
	}

	public synchronized void markCompleted() {
		completedThreads++;
		notifyAll();
	}
	
}
