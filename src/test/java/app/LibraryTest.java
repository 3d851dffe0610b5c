/*
 * Robolectric tests of the CAM16 colour conversions, the shadow alphas, library version reporting,
 * the transport backend registry and providers, and the reflective allocators, all against the
 * real application context. The context and the two anonymous clocks are shared per test instance.
 * The backend tests check them by identity with assertSame.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Color;

import app.backend.BackendCreationContext;
import app.backend.BackendRegistry;
import app.backend.BackendResponse;
import app.backend.CreationContext;
import app.backend.ProviderFactory;
import app.shadow.ShadowPainter;
import app.version.LibraryVersion;
import app.version.LibraryVersionComponent;
import app.version.LibraryVersionInfo;
import app.version.VersionRegistry;

import cam16.Cam16;
import cam16.ViewingConditions;

import clock.Clock;

import com.google.android.datatransport.cct.CctBackendFactory;

import dagger.internal.InstanceFactory;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reflect.FailingAllocator;
import reflect.InstanceMethodInvoker;
import reflect.StaticClassMethodInvoker;
import reflect.StaticIntMethodInvoker;

import storage.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The Robolectric application, whose package name is com.quanoria.phot.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Two distinct anonymous instances, so identity checks can tell the wall clock from the
     * monotonic one.
     */
    private final Clock wall = new Clock() { };
    private final Clock monotonic = new Clock() { };

    /**
     * Compares the blue, green and red bytes (shifts 0, 8, 16) within 1 and ignores alpha; for
     * example 0x12 against 0x13 passes, and a failure is labelled with the expected colour in hex.
     */
    private static void assertSameColor(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(Integer.toHexString(expected), expected >> shift & 0xFF, actual >> shift & 0xFF, 1);
        }
    }

    @Test
    public void cam16RoundTripsColoursAndKnowsRedAndWhite() {
        // Primaries, two mixed colours and a mid grey.
        for (int color : new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF123456, 0xFFC0FFEE, 0xFF808080}) {
            Cam16 cam = Cam16.fromInt(color);
            assertSameColor(color, cam.toInt(ViewingConditions.DEFAULT));
            // Rebuilding from J, chroma and hue alone must give the same colour back.
            assertSameColor(color, Cam16.fromJch(cam.j, cam.chroma, cam.hue).toInt(ViewingConditions.DEFAULT));
        }
        assertEquals(27.4, Cam16.fromInt(Color.RED).hue, 0.5);
        // Because the white point is sRGB white, white's J is 100; black's is 0.
        assertEquals(100.0, Cam16.fromInt(Color.WHITE).j, 0.01);
        assertEquals(0.0, Cam16.fromInt(Color.BLACK).j, 0.01);
    }

    @Test
    public void shadowPainterTakesTheBaseColorAtItsAlphas() {
        ShadowPainter painter = new ShadowPainter();
        // Before a base colour is set, the key shadow's start colour is black at alpha 0x44.
        assertEquals(0x44000000, painter.keyShadowStartAlpha);
        painter.setBaseColor(0xFF123456);
        // After setBaseColor each start colour keeps the base's RGB under its own alpha: 0x44,
        // 0x14 and 0x00.
        assertEquals(0x44123456, painter.keyShadowStartAlpha);
        assertEquals(0x14123456, painter.spotShadowStartAlpha);
        assertEquals(0x00123456, painter.ambientShadowStartAlpha);
    }

    @Test
    public void libraryVersionsAreReadAndJoined() {
        LibraryVersionComponent component = new LibraryVersionComponent("app", Context::getPackageName);
        // The resolver returns the context only when Context is asked for, and the component reads
        // the package name from it.
        Object made = component.create(type -> type == Context.class ? context : null);
        assertEquals(new LibraryVersion("app", "com.quanoria.phot"), made);

        VersionRegistry registry = new VersionRegistry();
        // LinkedHashSet fixes the order a, then b.
        LibraryVersionInfo info = new LibraryVersionInfo(
                new LinkedHashSet<>(Arrays.asList(new LibraryVersion("a", "1"), new LibraryVersion("b", "2"))), registry);
        assertEquals("a/1 b/2", info.getFullVersionString());
        // The registry is read again on each call, so a version added after construction shows up
        // last in the next string.
        registry.components.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", info.getFullVersionString());

        assertNotEquals(new LibraryVersion("a", "1"), new LibraryVersion("a", "2"));
        assertEquals(new LibraryVersion("a", "1").hashCode(), new LibraryVersion("a", "1").hashCode());
        // Both fields are required.
        assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1"));
        assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null));
    }

    @Test
    public void registryBuildsTheManifestsBackendOnce() {
        // A fresh registry, so the first lookup below builds the backend.
        BackendRegistry registry = new BackendRegistry(context, new BackendCreationContext(context, wall, monotonic));

        CctBackendFactory.CctBackend backend = (CctBackendFactory.CctBackend) registry.getBackend("cct");
        CreationContext made = backend.creationContext;
        assertSame(context, made.context);
        assertSame(wall, made.wallClock);
        assertSame(monotonic, made.monotonicClock);
        assertEquals("cct", made.name);
        // A second lookup of the same name returns the same instance.
        assertSame(backend, registry.getBackend("cct"));
        // A name the manifest does not list gives null.
        assertNull(registry.getBackend("unknown"));
    }

    @Test
    public void backendResponsesCompareByStatusAndWait() {
        assertEquals(new BackendResponse(1, 5), new BackendResponse(1, 5));
        assertEquals(new BackendResponse(1, 5).hashCode(), new BackendResponse(1, 5).hashCode());
        // Equality needs both status and wait time to match.
        assertNotEquals(new BackendResponse(1, 5), new BackendResponse(2, 5));
        assertNotEquals(new BackendResponse(1, 5), new BackendResponse(1, 6));
        List<String> names = Arrays.asList("OK", "TRANSIENT_ERROR", "FATAL_ERROR", "INVALID_PAYLOAD");
        for (int status = 1; status <= 4; status++) {
            // Status codes 1 to 4 appear in toString under their names.
            assertEquals("BackendResponse{status=" + names.get(status - 1) + ", nextRequestWaitMillis=7}",
                    new BackendResponse(status, 7).toString());
        }
        // Status 0 is refused at construction.
        assertThrows(NullPointerException.class, () -> new BackendResponse(0, 1));
    }

    @Test
    public void providerFactoryBuildsContextsAndDatabases() {
        // The last argument selects what is built: 0 gives a BackendCreationContext from the three
        // providers.
        BackendCreationContext made = (BackendCreationContext) new ProviderFactory(
                () -> context, InstanceFactory.create(wall), (InstanceFactory) InstanceFactory.create(monotonic), 0).get();
        assertSame(context, made.context);
        assertSame(wall, made.wallClock);
        assertSame(monotonic, made.monotonicClock);

        DatabaseHelper helper = (DatabaseHelper) new ProviderFactory(
                () -> context, InstanceFactory.create("events.db"), (InstanceFactory) InstanceFactory.create(3), 1).get();
        // Opening for writing creates the file stamped with version 3.
        assertEquals(3, helper.getWritableDatabase().getVersion());
        assertEquals("events.db", helper.getDatabaseName());
    }

    /**
     * A static target for StaticIntMethodInvoker: Counted with 7 gives "Counted7".
     */
    public static String madeWithInt(Class<?> type, int value) {
        return type.getSimpleName() + value;
    }

    /**
     * A static target for StaticClassMethodInvoker, which passes the class and a base class.
     */
    public static String madeWithClass(Class<?> type, Class<?> base) {
        return type.getSimpleName() + "/" + base.getSimpleName();
    }

    /**
     * Counts constructor runs, so the test can show that Unsafe's allocation skips the
     * constructor.
     */
    static final class Counted {
        static int constructed;

        Counted() {
            constructed++;
        }
    }

    @Test
    public void allocatorsMakeObjectsAndRefuseAbstractTypes() throws Exception {
        // Unsafe's singleton is reached by opening its private static field theUnsafe.
        Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
        Field unsafeField = unsafeType.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        InstanceMethodInvoker unsafe = new InstanceMethodInvoker(
                unsafeType.getMethod("allocateInstance", Class.class), unsafeField.get(null));
        assertEquals(Counted.class, unsafe.resolve(Counted.class).getClass());
        // No constructor ran, so the count is still 0.
        assertEquals(0, Counted.constructed);

        StaticIntMethodInvoker withInt = new StaticIntMethodInvoker(
                7, LibraryTest.class.getMethod("madeWithInt", Class.class, int.class));
        assertEquals("Counted7", withInt.resolve(Counted.class));
        StaticClassMethodInvoker withClass = new StaticClassMethodInvoker(
                LibraryTest.class.getMethod("madeWithClass", Class.class, Class.class));
        // The base class passed here is Object.
        assertEquals("Counted/Object", withClass.resolve(Counted.class));

        // Every allocator, FailingAllocator included, refuses an interface (Runnable) and an
        // abstract class (Number).
        for (allocation.Allocator allocator : Arrays.asList(unsafe, withInt, withClass, new FailingAllocator())) {
            assertThrows(UnsupportedOperationException.class, () -> allocator.resolve(Runnable.class));
            assertThrows(UnsupportedOperationException.class, () -> allocator.resolve(Number.class));
        }
        // FailingAllocator refuses even a concrete class.
        assertThrows(UnsupportedOperationException.class, () -> new FailingAllocator().resolve(Counted.class));
    }
}
