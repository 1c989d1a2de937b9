/*
 * Runs RunSettings.run on a fresh temporary directory and checks the settings it returns. The
 * checks cover the root project name, each project path with its directory, the repositories mode,
 * and the repository names in order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.initialization.resolve.RepositoriesMode;
import org.gradle.api.internal.SettingsInternal;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunSettingsTest {
    /**
     * JUnit supplies a new directory for each test and removes it afterwards.
     */
    @TempDir
    File dir;

    @Test
    void scriptNamesTheBuildIncludesAppAndDeclaresItsRepositories() {
        SettingsInternal settings = RunSettings.run(dir);

        assertEquals("nugget", settings.getRootProject().getName());
        Map<String, File> projects = settings.getProjectRegistry().getAllProjects().stream()
            .collect(Collectors.toMap(ProjectDescriptor::getPath, ProjectDescriptor::getProjectDir));
        // The root path ":" maps to the directory itself and ":app" to its app subdirectory.
        assertEquals(Map.of(":", dir, ":app", new File(dir, "app")), projects);
        assertEquals(RepositoriesMode.FAIL_ON_PROJECT_REPOS, settings.getDependencyResolutionManagement().getRepositoriesMode().get());
        // List equality is order-sensitive, so Google must be declared before MavenRepo.
        assertEquals(List.of("Google", "MavenRepo"), settings.getDependencyResolutionManagement().getRepositories().stream()
            .map(ArtifactRepository::getName).collect(Collectors.toList()));
    }
}
