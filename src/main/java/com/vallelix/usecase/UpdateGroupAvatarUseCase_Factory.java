/*
 * Supplies UpdateGroupAvatarUseCase objects that combine file storage, the group web service and
 * the use case for fetching a group. create keeps the three providers, and get reads them and
 * forwards the values to newInstance, which runs the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.usecase.group.GetGroupUseCase;

import dagger.internal.Provider;

public final class UpdateGroupAvatarUseCase_Factory implements Provider<UpdateGroupAvatarUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<GroupService> groupServiceProvider;

  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private UpdateGroupAvatarUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<GroupService> groupServiceProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.groupServiceProvider = groupServiceProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
  }

  /**
   * Calls fileRepositoryProvider, groupServiceProvider and getGroupUseCaseProvider in that order
   * on every call, building a fresh use case each time.
   */
  @Override
  public UpdateGroupAvatarUseCase get() {
    return newInstance(fileRepositoryProvider.get(), groupServiceProvider.get(), getGroupUseCaseProvider.get());
  }

  public static UpdateGroupAvatarUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider, Provider<GroupService> groupServiceProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider) {
    return new UpdateGroupAvatarUseCase_Factory(fileRepositoryProvider, groupServiceProvider, getGroupUseCaseProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand; the arguments go to
   * the constructor unchanged.
   */
  public static UpdateGroupAvatarUseCase newInstance(FileRepository fileRepository,
      GroupService groupService, GetGroupUseCase getGroupUseCase) {
    return new UpdateGroupAvatarUseCase(fileRepository, groupService, getGroupUseCase);
  }
}
