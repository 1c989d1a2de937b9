/*
 * Sets up enough of a Gradle build to evaluate a settings script outside a real build, then prints
 * the settings it produced. run borrows the Gradle instance and service registry of a throwaway
 * project made by ProjectBuilder. It adds a dependency-resolution-management object through a
 * child registry, loads gradle properties, and builds the settings object through SettingsFactory.
 * It then executes a Settings script instance against those settings. main calls run and prints
 * the root name, the projects, the repositories mode and the repositories.
 */
import java.io.File;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.GradlePropertiesController;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.management.DefaultDependencyResolutionManagement;
import org.gradle.internal.management.DependencyResolutionManagementInternal;
import org.gradle.internal.resource.TextFileResourceLoader;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.internal.service.ServiceRegistryBuilder;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the settings script: boots a build's services, makes its settings object
 * for a settings directory, runs the script against it and prints what the settings then hold.
 */
public class RunSettings {
    public static void main(String[] args) {
        // The directory is made absolute so the project directories printed below show full paths.
        SettingsInternal settings = run(new File(args.length > 0 ? args[0] : ".").getAbsoluteFile());
        System.out.println("root project: " + settings.getRootProject().getName());
        // Sorting by path keeps the output order stable, for example ":" prints before ":app".
        settings.getProjectRegistry().getAllProjects().stream()
            .sorted((a, b) -> a.getPath().compareTo(b.getPath()))
            .forEach(project -> System.out.println("project " + project.getPath() + " in " + project.getProjectDir()));
        System.out.println("repositories mode: " + settings.getDependencyResolutionManagement().getRepositoriesMode().get());
        settings.getDependencyResolutionManagement().getRepositories()
            .forEach(repository -> System.out.println("repository: " + repository.getName()));
    }

    public static SettingsInternal run(File settingsDir) {
        // GRADLE_USER_HOME takes precedence, otherwise the user home is taken to be the .gradle
        // folder in the home directory.
        String userHome = System.getenv("GRADLE_USER_HOME");
        File gradleUserHome = userHome != null ? new File(userHome) : new File(System.getProperty("user.home"), ".gradle");
        // The project directory is the settings directory, so the borrowed Gradle instance is
        // rooted where the script is evaluated.
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(settingsDir).withGradleUserHomeDir(gradleUserHome).build();
        GradleInternal gradle = project.getGradle();
        ServiceRegistry services = gradle.getServices();
        InstantiatorFactory instantiatorFactory = services.get(InstantiatorFactory.class);
        // Lenient decoration over the build's services lets the new object receive any services it
        // injects from that registry.
        DependencyResolutionManagementInternal dependencyResolutionManagement =
            instantiatorFactory.decorateLenient(services).newInstance(DefaultDependencyResolutionManagement.class);
        // The child registry serves this object to the settings, and other lookups fall through to
        // the parent registry.
        ServiceRegistry settingsServices = ServiceRegistryBuilder.builder().parent(services)
            .provider(registration -> registration.add(DependencyResolutionManagementInternal.class, dependencyResolutionManagement)).build();
        GradlePropertiesController gradleProperties = services.get(GradlePropertiesController.class);
        // Properties must be loaded here, before getGradleProperties is read when the settings are
        // created.
        gradleProperties.loadGradlePropertiesFrom(settingsDir, true);
        TextResourceScriptSource scriptSource = new TextResourceScriptSource(
            services.get(TextFileResourceLoader.class).loadFile("settings file", new File(settingsDir, "settings.gradle")));
        SettingsInternal settings = new SettingsFactory(instantiatorFactory.decorateLenient(), settingsServices, services.get(ScriptHandlerFactory.class))
            .createSettings(gradle, settingsDir, scriptSource, gradleProperties.getGradleProperties(), gradle.getStartParameter(), gradle.getClassLoaderScope())
            .getSettings();
        // The script source must be set and init called before run, so the script executes against
        // the settings and their services.
        Settings script = new Settings();
        script.setScriptSource(scriptSource);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }
}
