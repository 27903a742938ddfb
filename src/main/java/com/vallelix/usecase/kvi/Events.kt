package com.vallelix.usecase.kvi

/**
 * The strings below are the event names the analytics side sees. Renaming a value splits the data
 * recorded under the old and the new name, so change the constant name rather than its text.
 */
interface Events {
    companion object {
        /**
         * +--------------------------------+
         * |           NEWS / BLOG          |
         * +--------------------------------+
         */

        /**
         * Properties:
         * - path (string)
         * - success (boolean)
         */
        const val ACK_REQUEST_CONFIRMED = "Confirm acknowledgement dialog"

        /**
         * Properties:
         * - path (string)
         */
        const val ACK_REQUEST_DISMISSED = "Dismiss acknowledgement dialog"

        /**
         * Properties:
         * - path (string)
         */
        const val ACK_REQUEST_PRESSED = "Acknowledge news button"

        /**
         * Logged without any documented properties.
         */
        const val CHECK_REACTORS = "Check reactors"

        /*Properties:
         * - group_guid
         * - network_eid
         * - os
         * - os_version
         */
        const val CLICK_ON_PINNED_ITEM = "Click on pinned item"

        /*Properties:
         * - group_guid
         * - network_eid
         * - os
         * - os_version
         * - pinned_item_type (MessageModel.Type)
         * - scroll_length
         */
        const val SWIPE_ON_PINNED_ITEMS = "Swipe on pinned items"

        /*Properties:
         * - eid
         */
        const val DOWNLOAD_IMAGE = "Download image"

        /**
         * Properties:
         * - to (path)
         */
        const val NEWS_CREATE = "Create a news article"

        /**
         * Properties:
         * - path
         */
        const val NEWS_DELETE = "Delete a news article"

        /**
         * Properties:
         * - is_pinned (boolean)
         * - is_featured (boolean)
         * - path
         */
        const val NEWS_ITEM_CLICKED = "Click on news card"

        /**
         * Entered through the news section itself; NEWS_OPENED_FROM_TIMELINE covers opening an
         * article from the timeline.
         */
        const val NEWS_LIST_OPENED = "Visit news section"

        /**
         * The acknowledgements list and the readers list are logged as separate events.
         */
        const val NEWS_ACKNOWLEDGMENT_LIST_OPENED = "View news acknowledgements"
        const val NEWS_READER_LIST_OPENED = "View news readers list"

        const val NEWS_OPENED_FROM_TIMELINE = "Open news article from timeline"

        /**
         * Properties:
         * - status (boolean)
         */
        const val TOGGLE_COMMENTS_WHEN_COMPOSING_NEWS_ITEM = "Toggle comments when composing news item"

        /**
         * Properties:
         * - status (boolean)
         */
        const val TOGGLE_REACTIONS_WHEN_COMPOSING_NEWS_ITEM = "Toggle reactions when composing news item"

        /**
         * +--------------------------------+
         * |              ALL               |
         * +--------------------------------+
         */

        /**
         * Properties:
         * - guid
         */
        const val ATTACHMENT_UPLOAD_DONE = "Attachment upload success"

        /**
         * The search events that follow are listed with no documented properties.
         */
        const val CLICK_ON_A_SUGGESTION = "Click on a suggestion"

        const val EXECUTE_SEARCH = "Execute search"

        const val FILTER_REACTORS = "Filter reactors"

        const val GO_TO_A_SEARCH_RESULT = "Go to a search result"

        /**
         * Properties:
         * - replace
         */
        const val IMAGE_REMOVED = "Image removed"

        /**
         * Logged without any documented properties.
         */
        const val IMAGE_RESIZING = "Image resizing"

        /**
         * Properties:
         * - user_agent
         */
        const val MORE_MENU_ITEM_OPENED = "More menu item opened"

        /**
         * Properties:
         * - id
         */
        const val OPEN_IMAGE = "Open image"

        /**
         * Marks the start of search; EXECUTE_SEARCH, CLICK_ON_A_SUGGESTION and
         * GO_TO_A_SEARCH_RESULT record the steps that come after it.
         */
        const val OPEN_SEARCH = "Open search"

        /**
         * Properties:
         * - id
         * - image
         */
        const val PINNED_ITEM = "Pinned item"

        /**
         * Properties:
         * - id
         * - review_state (string)
         * - reaction (string)
         * - flair (string)
         * - content
         * - notification_review_state_acknowledgement (bool)
         * - notification_review_state_regularly (bool)
         * - path (string)
         * - is_pinned (boolean)
         * - is_featured (boolean)
         */
        const val REACTION_GIVEN = "Reaction given"

        /**
         * Counterpart of REACTION_GIVEN; no properties are listed for it.
         */
        const val REMOVE_REACTION = "Remove reaction"

        /**
         * Properties:
         * - count
         * - enabled
         * - path
         */
        const val SEE_REACTIONS = "See reactions"

        /**
         * Logged without any documented properties.
         */
        const val SELECTED_FILTER = "Selected filter"

        /**
         * Logged without any documented properties.
         */
        const val SWIPE_IMAGE = "Swipe image"

        /**
         * param text - the text that is being translated
         * param url - the url that is being translated
         * param screen - the screen where the translation is happening (`news-detail, timeline-detail`)
         */
        const val SHOW_TRANSLATION_CLICK = "Translate content"
        /**
         * The reverse of SHOW_TRANSLATION_CLICK, named for what the user sees after the click and
         * not for the action behind it.
         */
        const val HIDE_TRANSLATION_CLICK = "Show original content"

        /**
         * Unlike the other names this one is title-cased, and it has to stay exactly as written to
         * keep matching existing data.
         */
        const val AUTOMATIC_TRANSLATION_TOGGLED = "Automatic Translations Toggled"

        /**
         * Properties:
         * - method (pressButton, removeAttachment, removeSelection)
         */
        const val USE_MEDIA_BUTTONS = "Use media buttons"

        /**
         * Logged without any documented properties.
         */
        const val VIEW_ALL_RESULTS = "View all results"

        /**
         * Written in snake_case, unlike the sentence-style names around it; it must keep this
         * exact form.
         */
        const val CUSTOM_PAGE_VIEW = "page_view"

        /**
         * +--------------------------------+
         * |            BIRTHDAYS           |
         * +--------------------------------+
         */

        /**
         * - Event triggered when entering the Birthdays screen.
         */
        const val BIRTHDAYS_OPEN_SCREEN = "Enter Birthdays section"

        /**
         * - Event triggered when clicking on user name on the birthday card.
         */
        const val BIRTHDAYS_VISIT_USER_TIMELINE = "Visit birthday person's timeline"

        /**
         * - Event triggered when clicking on the chat button on the birthday card.
         */
        const val BIRTHDAYS_CHAT_USER = "Open chat with birthday person"

        /**
         * +--------------------------------+
         * |            LANGUAGE            |
         * +--------------------------------+
         */

        /**
         * - Language settings access. You can access language settings on the setup card or on the account menu item
         */
        const val LANGUAGE_SETTINGS_ACCESS = "Language Settings Access"

        /**
         * +--------------------------------+
         * |         OPEN EXTERNAL APP      |
         * +--------------------------------+
         */

        /**
         * - event_type: open external app
         * - activation_elemnt_id: GUID of clicked button
         *
         * external_app_guid: external app GUID external_app_name : external app name external_app_dispathTo: path of the
         * app's position in the menu open_external_app_url: external app url external_app_id: external app id
         */
        const val OPEN_EXTERNAL_APP = "Open external app"

        /**
         * +--------------------------------+
         * |         CLOSE EXTERNAL APP      |
         * +--------------------------------+
         */

        /**
         * - event_type: close external app
         * - activation_elemnt_id: GUID of clicked button
         *
         * external_app_guid: external app GUID external_app_name : external app name external_app_dispathTo: path of the
         * app's position in the menu open_external_app_url: external app url external_app_id: external app id
         */
        const val CLOSE_EXTERNAL_APP = "Close external app"

        /**
         * +--------------------------------+
         * |         Chat Screen            |
         * +--------------------------------+
         */

        /**
         * - Click on chat settings
         *
         * Properties:
         * - activation_element_id: GUID of clicked button
         * - activation_name: chat settings
         */
        const val CHAT_CLICK_ON_SETTINGS = "[CHAT] Click on settings"

        /**
         * - Click on the avatar of a chat participant in the one-to-one chat
         *
         * Properties:
         * - activation_element_id: participant EID
         */
        const val CHAT_VIEW_USER_PROFILE = "[CHAT] View user profile"

        /**
         * - Click on the user name
         *
         * Properties:
         * - activation_element_id: network EID
         * - activation_group_eid: group EID
         * - activation_conversation_guid: conversation GUID
         */
        const val CHAT_CLICK_ON_USER_NAME = "[CHAT] Click on user name"

        /**
         * +--------------------------------+
         * |         Knowledge Base         |
         * +--------------------------------+
         */

        /*
         * [KB] Open KB
         *
         * Click on KB in the menu. Activation_element_id: EID where the clicked KB is placed in the menu. Views include
         * Timeline drawer, group taskbar, launchpad apps and app drawer.
         */
        const val KB_OPEN = "[KB] Open KB"

        /*
         * [KB] Navigation item click
         *
         * Click on subcategory. Activation_element_id: ID of the selected subcategory Activation_element_name: Subcategory
         * name
         */
        const val KB_NAVIGATION_CLICK = "[KB] Navigation click"

        /*
         * [KB] Opc category
         *
         * Open or close categories navigation Activation_element_name: left menu
         */
        const val KB_OPEN_NAVIGATION = "[KB] Open navigation"

        /*
         * [KB] Cll categor
         *
         * GUID: activation_element_id Properties: GUID: activation_element_id Properties:
         */
        const val KB_CLOSE_NAVIGATION = "[KB] Close navigation"

        /*
         * [KB] Clk left ar
         *
         * Click on left arrow Activation_element_id: left_arrow Activation_element_id: left_arrow Activation_value: previous
         * category
         */
        const val KB_CLICK_HOME = "[KB] Click home"

        /**
         * [KB] Clk left arr
         *
         * GUID: activation_element_id Properties: GUID: activation_element_id Properties:
         */
        const val KB_CLICK_BACK = "[KB] Click back"

        /*
         * [KB] Navigation P
         *
         * GUID: activation_element_id Properties: GUID: activation_element_id Properties:
         */
        const val KB_NAVIGATION_PAGINATION = "[KB] Navigation pagination"
        /*
         * [KB] Opn Article
         *
         * GUID: activation_element_id Properties: GUID: activation_element_id Properties:
         */
        const val KB_OPEN_ARTICLE = "[KB] Open article"

        /**
         * +--------------------------------+
         * |         Embedded Journeys      |
         * +--------------------------------+
         */

        /*
         * [EJ] View Pt Jour
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_LIST_OVERVIEW = "[EJ] View Participant Journey List Overview"

        /*
         * [EJ] Click Pt Jour
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_CARD_OVERVIEW = "[EJ] Click Participant Journey Card Overview"

        /*
         * [EJ] View Pt Jour
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_LIST_CENTER = "[EJ] View Participant Journey List Center"

        /*
         * [EJ] Click Pt Jour
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_CARD_CENTER = "[EJ] Click Participant Journey Card Center"

        /*
         * [EJ] Click Jour Al
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_ALERT_LINK = "[EJ] Click Journey Alert Link"

        /*
         * [EJ] Click Jour Co
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_COMPLETION = "[EJ] Click Journey Completion"

        /*
         * [EJ] Click Step Co
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_STEP_COMPLETION = "[EJ] Click Step Completion"

        /*
         * [EJ] Unique Accoun
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_UNIQUE_INTERACTION = "[EJ] Unique Journey Interaction"

        /*
         * [EJ] Click on jour
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_BANNER_CLICK = "[EJ] Click on journey banner"

        /*
         * [EJ] Select an answ
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_QUESTION_SELECT_ANSWER = "[EJ] Select an answer"

        /*
         * [EJ] Submit answer
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_QUESTION_SUBMIT_ANSWER = "[EJ] Submit answer"

        /*
         * [EJ] Click on quest
         *
         * elementId: activation_element_id
         */
        const val JOURNEYS_QUESTION_OVERVIEW = "[EJ] Click on question from the Journey overview"

        /**
         * No properties are documented for this journeys event, unlike its neighbours.
         */
        const val JOURNEYS_PUSH_NOTIFICATION_CLICK = "[EJ] Click on push notification"

        /**
         * +--------------------------------+
         * |          Task Filtering         |
         * +--------------------------------+
         */
        /*
         * [TF] Apply Status
         *
         * elementId: activation_element_id
         */
        const val TASK_FILTERING_APPLY_STATUS = "[TF] Apply Status"

        /**
         * [TF] Clear Filters
         *
         * elementId: activation_element_id
         */
        const val TASK_FILTERING_CLEAR_FILTERS = "[TF] Clear Filters"

        /**
         * [TF] Search Tag List
         *
         * elementId: activation_element_id
         */
        const val TASK_FILTERING_SEARCH_TAG_LIST = "[TF] Search Tag List"


        /**
         * +--------------------------------+
         * |          Task Management       |
         * +--------------------------------+
         */
        /*
         * [TM] Open Task Management
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_OPEN = "[TM] Open Task Management"
        /*
         * [TM] My tasks
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_TAB_MY_TASKS = "[TM] My tasks"
        /*
         * [TM] other tasks
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_TAB_OTHER_TASKS = "[TM] Other tasks"
        /*
         * [TM] Detail view
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_TASK_DETAIL_VIEW = "[TM] Detail view"
        /*
         * [TM] Check a task
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_TASK_CHECKED = "[TM] Check a task"
        /*
         * [TM] Uncheck a task
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_TASK_UNCHECKED = "[TM] Uncheck a task"
        /*
         * [TM] Create a task
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_CREATE_A_TASK = "[TM] Create a task"
        /*
         * [TM] Edit a task
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_EDIT_A_TASK = "[TM] Edit a task"
        /*
         * [TM] Remove a task
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_REMOVE_A_TASK = "[TM] Remove a task"

        /*
         * [TM] Add Comment to Task
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_ADD_COMMENT_TO_TASK = "[TM] Add Comment to Task"

        /*
         * [TM] Task System Confirmation
         *
         * elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_TASK_SYSTEM_CONFIRMATION = "[TM] Task System Confirmation"

        /**
         * Follows TASK_MANAGEMENT_TASK_SYSTEM_CONFIRMATION and records the action chosen in that
         * confirmation.
         */
        const val TASK_MANAGEMENT_TASK_SYSTEM_CONFIRMATION_ACTION = "[TM] System Confirmation Action"

        /*
         * [TM] Initiate task creation; Initiate task editing; Initiate task removal;
         *
         * elementId: activation_element_id elementId: activation_element_id elementId: activation_element_id
         */
        const val TASK_MANAGEMENT_INITIATE_TASK_CREATION = "[TM] Initiate task creation"
        /**
         * Same activation_element_id property as task creation.
         */
        const val TASK_MANAGEMENT_INITIATE_TASK_EDITING = "[TM] Initiate task editing"
        /**
         * Same activation_element_id property as task creation.
         */
        const val TASK_MANAGEMENT_INITIATE_TASK_REMOVAL = "[TM] Initiate task removal"

        /*
         * New task outside view
         *
         */
        const val TASK_MANAGEMENT_NEW_TASK_OUTSIDE_VIEW = "New task outside view"

        /**
         * The duplicate events have no "[TM]" prefix, so a filter on that prefix will leave them
         * out.
         */
        const val TASK_MANAGEMENT_TASK_DUPLICATE_START = "Duplicate task start"

        /**
         * Recorded when a duplicate completes; pairs with DUPLICATE_START.
         */
        const val TASK_MANAGEMENT_TASK_DUPLICATE_SUCCESS = "Duplicate task success"

        /**
         * Recorded when a duplicate is abandoned; pairs with DUPLICATE_START.
         */
        const val TASK_MANAGEMENT_TASK_DUPLICATE_CANCEL = "Duplicate task cancel"

        /**
         * +--------------------------------+
         * |           Task Sorting         |
         * +--------------------------------+
         */

        /*
         * [TS] Click on Task Sorting
         *
         * elementId: activation_element_id
         */

        const val TASK_SORTING_CLICK_ON_TASK_SORTING = "[TS] Click on Task Sorting"


        /*
         * [TS] Apply Task Sorting
         *
         * elementId: activation_element_id
         */

        const val TASK_SORTING_APPLY_TASK_SORTING = "[TS] Apply Task Sorting "

        /*
         * [TS] Cancel Task Sorting
         *
         * elementId: activation_element_id
         */

        const val TASK_SORTING_CANCEL_TASK_SORTING = "[TS] Cancel Task Sorting"

        /**
         * group_guid: group GUID network_eid: network GUID Network_name: name of network Mode: 'light' or 'dark'
         */
        const val CLICK_MENU_ITEM_APP = "Click menu item: App"
    }
}
