package com.video.basemodel.ext

import com.video.basemodel.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job

/**
 * launch(viewModel, …) form of BaseViewModel.launch, for callers outside an extension scope.
 */
fun <T> launch(
    viewModel: BaseViewModel,
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job = viewModel.launch(block, success, error)
