/*
 * Dagger factory for the file list adapter: every get calls FilesModule.provideFilesAdapter and so
 * makes a new adapter, and a null result throws.
 */
package weldetro.netpoint.weldetro.ui.files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilesModule_ProvideFilesAdapterFactory implements Factory<FilesAdapter> {
    private final FilesModule module;

    public FilesModule_ProvideFilesAdapterFactory(FilesModule moduleParam) {
        this.module = moduleParam;
    }

    @Override
    public FilesAdapter get() {
        return provideFilesAdapter(module);
    }

    public static FilesModule_ProvideFilesAdapterFactory create(FilesModule moduleParam) {
        return new FilesModule_ProvideFilesAdapterFactory(moduleParam);
    }

    public static FilesAdapter provideFilesAdapter(FilesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilesAdapter());
    }
}
