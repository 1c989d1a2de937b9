/*
 * Gradle settings script that configures dependency resolution, names the root project and
 * includes the ":app" project. The dependency-resolution closure makes project-level repositories
 * fail the build and registers the google and mavenCentral repositories. Each Groovy call goes
 * through a call site looked up by index in a softly cached array, so indexes must match the names
 * filled in by $createCallSiteArray_1.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.instrumentation.api.types.BytecodeInterceptorFilter;
import org.gradle.internal.scripts.ScriptOrigin;

public class Settings extends SettingsScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String signature = "d1b5f94349070695a531bf4fad2dfdfb";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    /**
     * Returns a fixed hash string; together with getOriginalClassName this meets the ScriptOrigin
     * contract.
     */
    public String getContentHash() {
        return signature;
    }

    public Settings() {
        // Builds or reuses the shared call-site cache before the superclass constructor runs.
        $getCallSiteArray();
        super();
    }

    public Object run() {
        CallSite[] sites = $getCallSiteArray();
        try {
            // Site 0 is dependencyResolutionManagement; the closure gets this script as both owner
            // and this-object.
            sites[0].callCurrent(this, new SettingsRunClosure1(this, this));
            // Site 1 reads rootProject, then its name property is set through Gradle's interceptor
            // instead of a plain property write.
            GroovyDynamicDispatchInterceptors.intercept_setProperty("nugget", null, sites[1].callGroovyObjectGetProperty(this), "name", "settings_dex1c368jsnzz9r0uxn1tn5li", BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
            // The value of include(":app") becomes the result of run; any Throwable is rethrown
            // unchecked.
            return sites[2].callCurrent(this, ":app");
        } catch (Throwable e) {
            throw UncheckedException.throwAsUncheckedException(e);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get a fresh metaclass, while the exact class lazily caches its ClassInfo in a
        // static field.
        if (this.getClass() != Settings.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                info = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    /**
     * Slot order must match the indexes used in run: 0, 1, 2.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "dependencyResolutionManagement";
        names[1] = "rootProject";
        names[2] = "include";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[3];
        $createCallSiteArray_1(names);
        return new CallSiteArray(Settings.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The soft reference can be cleared under memory pressure, in which case the array is
        // rebuilt.
        if ($callSiteArray == null || (array = (CallSiteArray)$callSiteArray.get()) == null) {
            array = $createInstrumentedCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    private static CallSiteArray $createInstrumentedCallSiteArray() {
        CallSiteArray callSiteArray = $createCallSiteArray();
        // Instrumentation is applied before the array is cached, so every cached array is
        // instrumented.
        Instrumented.groovyCallSites(callSiteArray, BytecodeInterceptorFilter.INSTRUMENTATION_ONLY);
        return callSiteArray;
    }
}
