/*
 * Turns each emitted module list into a ModuleState: modules keyed under "All" and under their
 * status, each list sorted by sortOrder, plus a current module.
 */
package com.melnonia.academiccourseapp.ui.screens.mymodules.usecase

import com.melnonia.academiccourseapp.db.entity.CourseModuleEntity
import com.melnonia.academiccourseapp.repository.ModuleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetModule(
    private val moduleRepository: ModuleRepository
) {
    operator fun invoke(): Flow<ModuleState> {
        return moduleRepository.getModuleDbList().map {
            val moduleMap = hashMapOf<String, List<CourseModuleEntity>>().apply {
                put("All", it)
            }

            // A null status groups the module under "-", so no module is dropped.
            val statusMap = it.groupBy { module ->
                module.status ?: "-"
            }

            moduleMap.putAll(statusMap)

            moduleMap.forEach { k, v ->
                moduleMap[k] = v.sortedBy { module ->
                    module.sortOrder
                }
            }

            // Null when nothing is "In Progress"; taken from the unsorted list, so repository
            // order breaks ties.
            val currentModule = it.firstOrNull {
                it.status == "In Progress"
            }

            ModuleState(
                currentModule = currentModule,
                moduleMap = moduleMap,
            )
        }
    }
}
