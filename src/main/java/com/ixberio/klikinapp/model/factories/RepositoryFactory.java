package com.ixberio.klikinapp.model.factories;

/**
 * Creates a repository as a Retrofit service of the backend.
 */
public abstract class RepositoryFactory<T> {

    private final ApiClient mApiClient;
    private final Class<T> mRepositoryClass;

    RepositoryFactory(ApiClient apiClient, Class<T> repositoryClass) {
        mApiClient = apiClient;
        mRepositoryClass = repositoryClass;
    }

    public T create() {
        return mApiClient.create(mRepositoryClass);
    }
}
