/*
 * Tests for the test tooling built on JUnit, JGit and ASM: runner builders, the text result
 * printer, the threaded suite, the fixture, rule types, the array matcher, localized messages, the
 * pre-push hook, the ignore filter and a class-file attribute. The nested classes are sample tests
 * and message holders that these tools are pointed at. EVENTS is static and shared, so each test
 * that reads it clears it first and then checks what was added, and in which order. The Git tests
 * build a fresh repository inside a temporary folder that the rule deletes after each test.
 */
package unnamed;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import junit.framework.TestCase;
import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.AbortedByHookException;
import org.eclipse.jgit.errors.TranslationBundleLoadingException;
import org.eclipse.jgit.errors.TranslationStringMissingException;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.RemoteRefUpdate;
import org.eclipse.jgit.treewalk.FileTreeIterator;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.hamcrest.StringDescription;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.Runner;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.Statement;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TestToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Synchronized because the threaded suite adds to it from several threads.
     */
    static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    /**
     * A runner that runs nothing; its constructor taking the test class is the shape needed to
     * build it from a RunWith annotation.
     */
    public static class PlainRunner extends Runner {
        public PlainRunner(Class<?> testClass) {
        }

        @Override
        public Description getDescription() {
            return Description.EMPTY;
        }

        @Override
        public void run(RunNotifier notifier) {
        }
    }

    @RunWith(PlainRunner.class)
    public static class Annotated {
        /**
         * Carries no annotation of its own; the builder is expected to use the runner of the
         * enclosing class.
         */
        public class Inner {
        }
    }

    public static class WithSuite {
        /**
         * Returns a suite of Sample's two tests, which is what the suite-method builder counts.
         */
        public static junit.framework.Test suite() {
            return new TestSuite(Sample.class);
        }
    }

    public static class Sample extends TestCase {
        public void testPasses() {
            EVENTS.add("test on " + Thread.currentThread().getName());
        }

        public void testAlsoPasses() {
            EVENTS.add("test on " + Thread.currentThread().getName());
        }
    }

    /**
     * The named constructor lets one test method run alone; testFails counts as a failure and
     * testErrs, which throws, as an error.
     */
    public static class Failing extends TestCase {
        public Failing() {
        }

        public Failing(String name) {
            super(name);
        }

        public void testFails() {
            EVENTS.add("test");
            fail("broken");
        }

        public void testErrs() {
            throw new IllegalStateException("bad");
        }
    }

    public static class WithRules {
        @Rule
        public StatementDecorator decorator = (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                EVENTS.add("before " + description.getMethodName());
                base.evaluate();
            }
        };
        @Rule
        public StatementWrapper wrapper = (base, method, target) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                EVENTS.add("wrapped " + method.getName());
                base.evaluate();
            }
        };

        @Test
        public void runs() {
            EVENTS.add("runs");
        }
    }

    public static class Messages extends LocalizedMessages {
        /**
         * Filled by load from the bundle for the requested locale.
         */
        public String greeting;
        public String farewell;
    }

    public static class Incomplete extends LocalizedMessages {
        public String greeting;
    }

    public static class MissingKey extends LocalizedMessages {
        public String unknown;
    }

    @Test
    public void runnerBuildersFindRunWithAndSuiteMethods() throws Throwable {
        // A null argument is enough for the builder here.
        AnnotatedRunnerBuilder builder = new AnnotatedRunnerBuilder(null);
        assertEquals(PlainRunner.class, builder.runnerForClass(Annotated.class).getClass());
        assertEquals(PlainRunner.class, builder.runnerForClass(Annotated.Inner.class).getClass());
        // No RunWith anywhere, so null is returned and another builder can try.
        assertNull(builder.runnerForClass(Sample.class));

        SuiteMethodBuilder suites = new SuiteMethodBuilder();
        assertEquals(2, suites.runnerForClass(WithSuite.class).testCount());
        // Without a static suite method the builder returns null.
        assertNull(suites.runnerForClass(Sample.class));
    }

    @Test
    public void printerCountsFailuresAndErrors() {
        TestResult result = new TestResult();
        new TestSuite(Failing.class).run(result);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TextResultPrinter printer = new TextResultPrinter(new PrintStream(out, true));
        printer.printErrors(result);
        printer.printFailures(result);
        printer.printFooter(result);
        String text = out.toString();
        assertTrue(text, text.contains("There was 1 error:"));
        assertTrue(text, text.contains("There was 1 failure:"));
        // The footer separates its counts with two spaces.
        assertTrue(text, text.contains("Tests run: 2,  Failures: 1,  Errors: 1"));

        out.reset();
        TestResult passed = new TestResult();
        new TestSuite(Sample.class).run(passed);
        printer.printFooter(passed);
        assertTrue(out.toString().contains("OK (2 tests)"));
    }

    @Test
    public void threadedSuiteRunsEachTestOnItsOwnThreadAndWaits() {
        EVENTS.clear();
        TestResult result = new TestResult();
        // run returns only after every test thread has finished, so the counts are complete.
        new ThreadedTestCase(Sample.class).run(result);
        assertEquals(2, result.runCount());
        assertEquals(2, EVENTS.size());
        // No test ran on the calling thread.
        assertFalse(EVENTS.contains("test on " + Thread.currentThread().getName()));
    }

    @Test
    public void fixtureRunsSetUpTestAndTearDownAndRecordsFailures() {
        EVENTS.clear();
        TestResult result = new TestResult();
        // Wraps a single named test between setUp and tearDown.
        new FixtureTest(new Failing("testFails")) {
            @Override
            protected void setUp() {
                EVENTS.add("setUp");
            }

            @Override
            protected void tearDown() {
                EVENTS.add("tearDown");
            }
        }.run(result);
        // tearDown still runs after the test fails.
        assertEquals(List.of("setUp", "test", "tearDown"), EVENTS);
        assertEquals(1, result.failureCount());
    }

    @Test
    public void rulesChangeWhatTheTestRuns() {
        EVENTS.clear();
        Result result = JUnitCore.runClasses(WithRules.class);
        assertTrue(result.wasSuccessful());
        assertTrue(EVENTS.containsAll(List.of("before runs", "wrapped runs", "runs")));
        // The test body is the last event, so both rules ran before it.
        assertEquals("runs", EVENTS.get(EVENTS.size() - 1));
    }

    @Test
    public void arrayMatcherComparesNestedArrays() {
        assertThat(new int[][]{{1, 2}, {3}}, ArrayEqualsMatcher.arrayEquals(new int[][]{{1, 2}, {3}}));
        // Arrays that differ in one element do not match.
        assertFalse(ArrayEqualsMatcher.arrayEquals(new int[]{1, 2}).matches(new int[]{1, 3}));
        // A length difference alone is enough to fail the match.
        assertFalse(ArrayEqualsMatcher.arrayEquals(new int[]{1}).matches(new int[]{1, 1}));
        StringDescription description = new StringDescription();
        ArrayEqualsMatcher.arrayEquals("x").describeTo(description);
        // A string is described in quotes.
        assertEquals("\"x\"", description.toString());
    }

    @Test
    public void messagesLoadForALocaleAndFallBack() throws Exception {
        Messages german = new Messages();
        german.load(Locale.GERMAN);
        assertEquals("Hallo", german.greeting);
        // The German bundle is expected to lack a farewell, so it comes from the fallback bundle.
        assertEquals("Bye", german.farewell);
        assertEquals(Locale.GERMAN, german.getActualLocale());

        Messages french = new Messages();
        french.load(Locale.FRENCH);
        // French has no bundle of its own, so the greeting falls back too.
        assertEquals("Hello", french.greeting);

        // The test expects no bundle to be found for Incomplete, and a key that no bundle has for
        // MissingKey.
        assertThrows(TranslationBundleLoadingException.class, () -> new Incomplete().load(Locale.ROOT));
        assertThrows(TranslationStringMissingException.class, () -> new MissingKey().load(Locale.ROOT));
    }

    private Git commitRepository() throws Exception {
        // Uses an explicit main branch so the ref names in the hook input below are fixed.
        Git git = Git.init().setDirectory(folder.getRoot()).setInitialBranch("main").call();
        Files.writeString(new File(folder.getRoot(), "a.txt").toPath(), "a");
        git.add().addFilepattern("a.txt").call();
        // setSign(false) keeps any signing settings on the machine out of the commit.
        git.commit().setMessage("first").setSign(false).call();
        return git;
    }

    private File writeHook(Repository repo, String script) throws Exception {
        File hook = new File(repo.getDirectory(), "hooks/pre-push");
        hook.getParentFile().mkdirs();
        // The shebang lets the hook run as a shell script once it is executable.
        Files.writeString(hook.toPath(), "#!/bin/sh\n" + script);
        hook.setExecutable(true);
        return hook;
    }

    @Test
    public void prePushHookGetsTheRemoteAndTheRefUpdatesAndCanAbort() throws Exception {
        try (Git git = commitRepository()) {
            Repository repo = git.getRepository();
            File seen = new File(folder.getRoot(), "seen");
            // The script writes the remote name and URL from its two arguments, then appends
            // whatever arrives on standard input.
            writeHook(repo, "echo \"$1 $2\" > " + seen + "\ncat >> " + seen + "\n");
            PrePushHook hook = new PrePushHook(repo, new PrintStream(new ByteArrayOutputStream()));
            hook.setRemoteName("origin");
            hook.setRemoteUrl("file:///remote.git");
            RemoteRefUpdate update = new RemoteRefUpdate(repo, "refs/heads/main", "refs/heads/main", false, null, null);
            hook.setRefUpdates(List.of(update));
            hook.call();
            String head = repo.resolve("HEAD").getName();
            // Each input line holds the local ref, the local object id, the remote ref and the
            // remote object id, which is forty zeros because the remote is given no old object.
            assertEquals("origin file:///remote.git\nrefs/heads/main " + head + " refs/heads/main "
                    + "0000000000000000000000000000000000000000\n", Files.readString(seen.toPath()));

            writeHook(repo, "exit 1\n");
            // A nonzero exit from the hook aborts the call.
            assertThrows(AbortedByHookException.class, hook::call);
        }
    }

    @Test
    public void notIgnoredFilterSkipsIgnoredFiles() throws Exception {
        try (Git git = commitRepository()) {
            Files.writeString(new File(folder.getRoot(), ".gitignore").toPath(), "*.log\n");
            Files.writeString(new File(folder.getRoot(), "b.txt").toPath(), "b");
            Files.writeString(new File(folder.getRoot(), "c.log").toPath(), "c");
            List<String> seen = new ArrayList<>();
            try (TreeWalk walk = new TreeWalk(git.getRepository())) {
                walk.addTree(new FileTreeIterator(git.getRepository()));
                // Index 0 is the working tree iterator added just above.
                walk.setFilter(new NotIgnoredFilter(0));
                while (walk.next()) {
                    seen.add(walk.getPathString());
                }
            }
            assertTrue(seen.containsAll(List.of(".gitignore", "a.txt", "b.txt")));
            // c.log matches the ignore pattern, so the walk skips it.
            assertFalse(seen.contains("c.log"));
        }
    }

    @Test
    public void moduleTargetAttributeIsWrittenAndReadBack() {
        // Flag 0 asks ASM to compute neither frames nor maximum sizes, which a class with no
        // methods does not need.
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V9, Opcodes.ACC_MODULE, "module-info", null, null, null);
        writer.visitAttribute(new ModuleTargetAttribute("linux-x64"));
        writer.visitEnd();
        List<ModuleTargetAttribute> read = new ArrayList<>();
        new ClassReader(writer.toByteArray()).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public void visitAttribute(org.objectweb.asm.Attribute attribute) {
                read.add((ModuleTargetAttribute) attribute);
            }
        }, new org.objectweb.asm.Attribute[]{new ModuleTargetAttribute()}, 0);
        assertNotNull(read.get(0));
        // The name written above comes back in the moduleName field.
        assertEquals("linux-x64", read.get(0).moduleName);
    }
}
