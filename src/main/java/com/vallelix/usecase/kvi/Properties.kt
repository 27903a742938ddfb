/*
 * Holds the shared property names and property values as string constants in a companion object,
 * so they are read as Properties.X and the interface declares nothing to implement. The strings
 * are human-readable labels with spaces and mixed case, and they are used exactly as written, so
 * changing any value changes what is reported. Several constants share the same text, so two names
 * cannot be told apart by their value.
 */
package com.vallelix.usecase.kvi

interface Properties {

    companion object {
        /**
         * The only camelCase key here; the others are worded as readable labels.
         */
        const val APP_ID = "appId"
        const val HOME_PAGE = "Home page"
        const val CATEGORY_PAGE = "Category page"
        const val SUBCATEGORY_PAGE = "Subcategory page"
        const val CATEGORY = "Category"
        const val SUBCATEGORY = "Subcategory"
        const val SETTING = "Setting"
        const val SELF_ASSIGNED = "Self Assigned"
        const val LOCATION_OF_THE_PIN = "Location of the pin"
        const val PIN_DURATION = "Pin duration"
        const val TOTAL_PINS = "Total pins"
        const val AMOUNT_OF_PINNED_RECIPIENTS = "Amount of pinned recipients"
        const val TYPE_OF_ATTACHMENTS = "Type of attachments"
        const val FILES_COUNT = "Amount files"
        const val IMAGES_COUNT = "Amount images"
        const val VIDEOS_COUNT = "Amount videos"
        /**
         * Same text as CUSTOM_PAGE_STATE, so the two produce identical keys.
         */
        const val STATE = "State"
        const val QUERY_KEYWORDS = "Query keywords"
        const val FILTER_NAME = "Filter name"
        const val FILTER_RANK = "Filter rank"
        const val NAVIGATION_PANEL = "Navigation Panel"
        const val MENU_OPTION = "Menu option"
        const val ITEM_TYPE = "Item type"
        const val RESULT_RANK_IN_LIST = "Result rank in list"
        const val RESULT_CONTENT_EID = "Result/Content EID"
        const val CONTENT_TYPE = "Content type"
        const val CATEGORY_TYPE = "Category type"
        const val HOME = "Home"
        const val CUSTOM_PAGE_STATE = "State"
        /**
         * Plural, unlike the other CONTENT_TYPE values, which are singular.
         */
        const val CONTENT_TYPE_PAGE = "Pages"
        const val CONTENT_TYPE_COMMENT = "Comment"
        const val CONTENT_TYPE_UPDATE = "Update"
        const val CONTENT_TYPE_EVENT = "Event"
        const val CONTENT_TYPE_NEWS = "News"
        const val CONTENT_TYPE_POLL = "Poll"
        const val CONTENT_TYPE_TASK = "Task"
        const val CONTENT_TYPE_JOURNEY = "Journey"
        const val CONTENT_TYPE_KNOWLEDGE_BASE = "Knowledge Base"
        const val SUGGESTION_RANK = "Suggestion rank"
        const val SUGGESTION_TYPE = "Suggestion type"
        const val TYPE_OF_MEDIA = "Type of media"
        const val TYPE_OF_MEDIA_PHOTO = "Photo"
        const val TYPE_OF_MEDIA_GIF = "Gif"
        const val TYPE_OF_MEDIA_FILE = "File"
        const val TYPE_OF_MEDIA_VIDEO = "Video"
        const val OPTION = "Option"
        const val GROUP_TYPE = "Group type"
        const val CHAT_TYPE = "Chat type"
        const val PUBLISHED = "Published"
        const val COMPLETED_ON_TIME = "Completed on time"
        /**
         * Hyphenated, so it differs from SORTING_OPTION_DUE_DATE, which is written with a space.
         */
        const val DUE_DATE = "Due-date"
        const val DUE_DATE_SELECTION = "Due date selection"
        const val OVERDUE = "Overdue"
        const val DUE_IN_A_WEEK = "Within 1 week"
        const val STATUS = "Status"
        const val STATUS_SELECTION = "Status selection"
        const val NO_OF_ASSIGNEES = "No. of assignees"
        const val NO_OF_ATTACHMENTS = "No. of attachments"
        const val NO_OF_TAGS = "No. of tags"
        const val ASSIGNEE_ID = "Assignee ID"
        const val SORTING_OPTIONS = "Sorting options"
        const val SORTING_ORDER = "Sorting order"
        const val TITLE = "Title"
        const val TAGS = "Tags"
        /**
         * Same text as SORTING_OPTION_TASK_NAME; one names a field and the other a sort choice,
         * but their values match.
         */
        const val TASK_NAME = "Task name"
        const val ACTION_TAKEN = "Action Taken"
        const val ACKNOWLEDGEMENT_NEEDED = "Acknowledgement needed"
        const val SHOW_COMPLETED = "Show completed"
        /**
         * Action values that share the word "Action" with ACTION and ACTION_TAKEN but carry no
         * prefix in their text.
         */
        const val ACTION_CANCEL = "Cancel"
        const val ACTION_CONTINUE = "Continue"
        const val ACTION_DETAILS = "Details"
        const val ACTION_UNDO = "Undo"
        const val CHANGE_TO_TASK = "Change to task"
        const val CONFIRMATION_TYPE = "Confirmation Type"
        /**
         * Values for CONFIRMATION_TYPE, one per kind of change being confirmed.
         */
        const val CONFIRMATION_TYPE_NEW = "New"
        const val CONFIRMATION_TYPE_DUPLICATE = "Duplicate"
        const val CONFIRMATION_TYPE_EDIT = "Edit"
        const val CONFIRMATION_TYPE_COMPLETE = "Complete"
        const val CONFIRMATION_TYPE_DELETE = "Delete"
        const val LEVEL = "Level"
        const val ATTACHMENTS = "Attachments"
        const val TASK_TYPE = "Task Type"
        const val TYPE_OF_ASSIGNEE = "Type of assignee"
        /**
         * Values for TYPE_OF_ASSIGNEE; every one is capitalised except the lowercase later words
         * in none, matching the text exactly as it is sent.
         */
        const val TYPE_OF_ASSIGNEE_INDIVIDUAL = "Individual"
        const val TYPE_OF_ASSIGNEE_DEPARTMENT = "Department"
        const val TYPE_OF_ASSIGNEE_LOCAL_DEPARTMENT = "Local Department"
        const val TYPE_OF_ASSIGNEE_GROUP = "Group"
        const val TYPE_OF_ASSIGNEE_BUSINESS_UNIT = "Business Unit"
        /**
         * Values for SORTING_ORDER and SORTING_OPTIONS; "Creation Date" capitalises its second
         * word while "Due date" does not.
         */
        const val SORTING_ORDER_ASCENDING = "Ascending"
        const val SORTING_ORDER_DESCENDING = "Descending"
        const val SORTING_OPTION_TASK_NAME = "Task name"
        const val SORTING_OPTION_DUE_DATE = "Due date"
        const val SORTING_OPTION_CREATION_DATE = "Creation Date"
        const val UPLOAD_STATUS = "Upload status"
        /**
         * Values for UPLOAD_STATUS, a two-way outcome.
         */
        const val UPLOAD_STATUS_SUCCESS = "Success"
        const val UPLOAD_STATUS_FAIL = "Fail"
        const val ORIGIN = "Origin"
        /**
         * Values for ORIGIN are all lowercase, unlike most other values in this set.
         */
        const val ORIGIN_TASK_LIST = "task list"
        const val ORIGIN_TASK_DETAILS = "task details"
        const val RECIPIENT_TYPE = "Recipient type"
        const val JOURNEY_ID = "Journey ID"
        const val REACTION = "Reaction"
        const val ACTION = "Action"
        /**
         * Generic toggle and empty values that any property can take.
         */
        const val DISABLE = "Disable"
        const val ENABLE = "Enable"
        const val NONE = "None"

    }
}
