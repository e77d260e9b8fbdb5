package at.calbedor.connect;

public final class R {
    private R() {}

    public static final class array {
        
        
        public static final int automatic_ignition=0x7f030000;
        
        public static final int contact_type=0x7f030001;
        
        public static final int contact_type_service=0x7f030002;
        
        public static final int display_types=0x7f030003;
        
        public static final int display_types_service=0x7f030004;
        
        public static final int saluations=0x7f030005;
        
        public static final int salutations_service=0x7f030006;
        
        public static final int supported_languages=0x7f030007;

        private array() {}
    }
    public static final class bool {
        
        public static final int isTablet=0x7f050002;

        private bool() {}
    }
    public static final class color {
        
        public static final int button_background_color=0x7f060027;
        
        public static final int button_text_color=0x7f06002a;
        
        public static final int colorAccent=0x7f060031;
        
        public static final int colorComponentIcon=0x7f060032;
        
        public static final int colorContactInformationBackground=0x7f060033;
        
        public static final int colorDivider=0x7f060034;
        
        public static final int colorGray=0x7f060035;
        
        public static final int colorGrayBackground=0x7f060036;
        
        public static final int colorHeatingTimesBackground=0x7f060037;
        
        public static final int colorHeatingTimesText=0x7f060038;
        
        public static final int colorIcon=0x7f060039;
        
        public static final int colorOperatingModeBackground=0x7f06003a;
        
        public static final int colorPrimary=0x7f06003b;
        
        public static final int colorPrimaryDark=0x7f06003c;
        
        public static final int colorPumpActive=0x7f06003d;
        
        public static final int colorStatusWarning=0x7f06003e;
        
        public static final int colorText=0x7f06003f;
        
        public static final int colorTextGray=0x7f060040;
        
        public static final int nxgSemanticAlarm=0x7f060338;
        
        public static final int nxgSemanticError=0x7f060339;
        
        public static final int nxgSemanticOk=0x7f06033a;
        
        public static final int nxgSemanticWarning=0x7f06033b;

        private color() {}
    }
    public static final class dimen {
        
        public static final int activity_horizontal_margin=0x7f070051;
        
        public static final int activity_vertical_margin=0x7f070052;
        
        public static final int boiler_temperature_margin=0x7f070054;
        
        public static final int fab_margin=0x7f070094;
        
        public static final int font_size_big=0x7f0700a0;
        
        public static final int font_size_bigger=0x7f0700a1;
        
        public static final int font_size_large=0x7f0700a2;
        
        public static final int font_size_medium=0x7f0700a3;
        
        public static final int font_size_small=0x7f0700a4;
        
        public static final int font_size_tiny=0x7f0700a5;
        
        public static final int font_size_xlarge=0x7f0700a6;
        
        public static final int heating_circuit=0x7f0700a8;
        
        public static final int heating_circuit_influence_temperature_margin=0x7f0700a9;
        
        public static final int heating_circuit_temperature_margin=0x7f0700aa;
        
        public static final int menu_item_icon_size=0x7f070297;
        
        public static final int nav_header_height=0x7f07035e;
        
        public static final int nav_header_vertical_spacing=0x7f07035f;
        
        public static final int snackbar_icon_padding=0x7f070370;

        private dimen() {}
    }
    public static final class drawable {
        
        public static final int background_list_item=0x7f08007a;
        
        public static final int background_minus_icon=0x7f08007b;
        
        public static final int background_plus_icon=0x7f08007c;
        
        public static final int bhkw_connect=0x7f08007d;
        
        public static final int boiler_plant_default_background=0x7f08007e;
        
        public static final int boiler_plant_off_background=0x7f08007f;
        
        public static final int boiler_plant_on_background=0x7f080080;
        
        public static final int bottom_navigation_item_selector=0x7f080081;
        
        public static final int custom_seekbar_thumb=0x7f08009e;
        
        public static final int hvg_connect=0x7f08019f;
        
        public static final int ic_accept=0x7f0801a0;
        
        public static final int ic_account=0x7f0801a1;
        
        public static final int ic_account2=0x7f0801a2;
        
        public static final int ic_arrow_back=0x7f0801a3;
        
        public static final int ic_arrow_down=0x7f0801a5;
        
        public static final int ic_arrow_left=0x7f0801a6;
        
        public static final int ic_automatic_ignition=0x7f0801a7;
        
        public static final int ic_automatic_ignition_orange=0x7f0801a8;
        
        public static final int ic_barchart=0x7f0801aa;
        
        public static final int ic_bell=0x7f0801ab;
        
        public static final int ic_boiler1=0x7f0801ac;
        
        public static final int ic_boiler2=0x7f0801ad;
        
        public static final int ic_boiler3=0x7f0801ae;
        
        public static final int ic_boiler4=0x7f0801af;
        
        public static final int ic_boiler5=0x7f0801b0;
        
        public static final int ic_boiler6=0x7f0801b1;
        
        public static final int ic_boiler7=0x7f0801b2;
        
        public static final int ic_boiler8=0x7f0801b3;
        
        public static final int ic_boiler_hur=0x7f0801b4;
        
        public static final int ic_buffer1=0x7f0801b5;
        
        public static final int ic_buffer2=0x7f0801b6;
        
        public static final int ic_buffer3=0x7f0801b7;
        
        public static final int ic_buffer4=0x7f0801b8;
        
        public static final int ic_button=0x7f0801b9;
        
        public static final int ic_calendar=0x7f0801ba;
        
        public static final int ic_calendar_clock=0x7f0801bb;
        
        public static final int ic_cellphone_basic=0x7f0801c2;
        
        public static final int ic_check=0x7f0801c3;
        
        public static final int ic_check_box_checked=0x7f0801c4;
        
        public static final int ic_check_box_empty=0x7f0801c5;
        
        public static final int ic_chevron_right=0x7f0801c6;
        
        public static final int ic_circle_ok=0x7f0801c7;
        
        public static final int ic_clock=0x7f0801ca;
        
        public static final int ic_clock_outline=0x7f0801cc;
        
        public static final int ic_close=0x7f0801cd;
        
        public static final int ic_close_circle=0x7f0801ce;
        
        public static final int ic_close_white=0x7f0801cf;
        
        public static final int ic_component_boiler=0x7f0801d0;
        
        public static final int ic_component_buffer=0x7f0801d1;
        
        public static final int ic_component_buffer3=0x7f0801d2;
        
        public static final int ic_component_buffer4=0x7f0801d3;
        
        public static final int ic_component_cascade=0x7f0801d4;
        
        public static final int ic_component_circulation_pump=0x7f0801d5;
        
        public static final int ic_component_deployment=0x7f0801d6;
        
        public static final int ic_component_differential_control=0x7f0801d7;
        
        public static final int ic_component_differential_control_old=0x7f0801d8;
        
        public static final int ic_component_edit=0x7f0801d9;
        
        public static final int ic_component_heating_circuit_influence=0x7f0801da;
        
        public static final int ic_component_pot=0x7f0801db;
        
        public static final int ic_component_puffer2_plain0=0x7f0801dc;
        
        public static final int ic_component_puffer2_plain1=0x7f0801dd;
        
        public static final int ic_component_puffer2_plain2=0x7f0801de;
        
        public static final int ic_component_puffer2_plain3=0x7f0801df;
        
        public static final int ic_component_puffer2_plain4=0x7f0801e0;
        
        public static final int ic_component_puffer3_plain0=0x7f0801e1;
        
        public static final int ic_component_puffer3_plain1=0x7f0801e2;
        
        public static final int ic_component_puffer3_plain2=0x7f0801e3;
        
        public static final int ic_component_puffer3_plain3=0x7f0801e4;
        
        public static final int ic_component_puffer3_plain4=0x7f0801e5;
        
        public static final int ic_component_puffer4_plain0=0x7f0801e6;
        
        public static final int ic_component_puffer4_plain1=0x7f0801e7;
        
        public static final int ic_component_puffer4_plain2=0x7f0801e8;
        
        public static final int ic_component_puffer4_plain3=0x7f0801e9;
        
        public static final int ic_component_puffer4_plain4=0x7f0801ea;
        
        public static final int ic_component_second_pot=0x7f0801eb;
        
        public static final int ic_component_solar=0x7f0801ec;
        
        public static final int ic_component_solar2=0x7f0801ed;
        
        public static final int ic_component_storage=0x7f0801ee;
        
        public static final int ic_connecting=0x7f0801ef;
        
        public static final int ic_controls=0x7f0801f0;
        
        public static final int ic_delete=0x7f0801f1;
        
        public static final int ic_delete_photo=0x7f0801f2;
        
        public static final int ic_delete_sweep=0x7f0801f3;
        
        public static final int ic_delete_sweep2=0x7f0801f4;
        
        public static final int ic_dots=0x7f0801f5;
        
        public static final int ic_email=0x7f0801f6;
        
        public static final int ic_facility_empty=0x7f0801f7;
        
        public static final int ic_factory=0x7f0801f8;
        
        public static final int ic_filter=0x7f0801f9;
        
        public static final int ic_heating_active=0x7f0801fb;
        
        public static final int ic_heating_circuit1=0x7f0801fc;
        
        public static final int ic_heating_circuit10=0x7f0801fd;
        
        public static final int ic_heating_circuit11=0x7f0801fe;
        
        public static final int ic_heating_circuit12=0x7f0801ff;
        
        public static final int ic_heating_circuit13=0x7f080200;
        
        public static final int ic_heating_circuit14=0x7f080201;
        
        public static final int ic_heating_circuit15=0x7f080202;
        
        public static final int ic_heating_circuit16=0x7f080203;
        
        public static final int ic_heating_circuit17=0x7f080204;
        
        public static final int ic_heating_circuit18=0x7f080205;
        
        public static final int ic_heating_circuit2=0x7f080206;
        
        public static final int ic_heating_circuit3=0x7f080207;
        
        public static final int ic_heating_circuit4=0x7f080208;
        
        public static final int ic_heating_circuit5=0x7f080209;
        
        public static final int ic_heating_circuit6=0x7f08020a;
        
        public static final int ic_heating_circuit7=0x7f08020b;
        
        public static final int ic_heating_circuit8=0x7f08020c;
        
        public static final int ic_heating_circuit9=0x7f08020d;
        
        public static final int ic_heating_curve=0x7f08020e;
        
        public static final int ic_heating_inactive=0x7f08020f;
        
        public static final int ic_home=0x7f080210;
        
        public static final int ic_home_circle=0x7f080211;
        
        public static final int ic_home_plus=0x7f080212;
        
        public static final int ic_item_firewood_active=0x7f080213;
        
        public static final int ic_item_firewood_inactive=0x7f080214;
        
        public static final int ic_key=0x7f080215;
        
        public static final int ic_lan_connect=0x7f080217;
        
        public static final int ic_lan_inactive=0x7f080218;
        
        public static final int ic_lan_offline=0x7f080219;
        
        public static final int ic_link=0x7f08021a;
        
        public static final int ic_lock=0x7f08021b;
        
        public static final int ic_logo=0x7f08021c;
        
        public static final int ic_logo_nav=0x7f08021d;
        
        public static final int ic_logo_new=0x7f08021e;
        
        public static final int ic_logo_tall=0x7f08021f;
        
        public static final int ic_mail_read=0x7f080223;
        
        public static final int ic_mail_read_error=0x7f080224;
        
        public static final int ic_mail_read_info=0x7f080225;
        
        public static final int ic_mail_read_warning=0x7f080226;
        
        public static final int ic_mail_unread=0x7f080227;
        
        public static final int ic_mail_unread_error=0x7f080228;
        
        public static final int ic_mail_unread_info=0x7f080229;
        
        public static final int ic_mail_unread_warning=0x7f08022a;
        
        public static final int ic_map=0x7f08022b;
        
        public static final int ic_menu=0x7f08022c;
        
        public static final int ic_menu_camera=0x7f08022d;
        
        public static final int ic_menu_facility_list=0x7f08022e;
        
        public static final int ic_menu_home=0x7f08022f;
        
        public static final int ic_menu_info=0x7f080230;
        
        public static final int ic_menu_logout=0x7f080231;
        
        public static final int ic_menu_notification=0x7f080232;
        
        public static final int ic_menu_right=0x7f080233;
        
        public static final int ic_menu_settings=0x7f080234;
        
        public static final int ic_menu_star=0x7f080235;
        
        public static final int ic_message=0x7f080236;
        
        public static final int ic_minus_circle=0x7f080237;
        
        public static final int ic_minus_circle_disabled=0x7f080238;
        
        public static final int ic_mobile=0x7f080239;
        
        public static final int ic_mode_auto=0x7f08023a;
        
        public static final int ic_mode_automatic=0x7f08023b;
        
        public static final int ic_mode_autotime=0x7f08023c;
        
        public static final int ic_mode_clean=0x7f08023d;
        
        public static final int ic_mode_comfortpermanent=0x7f08023e;
        
        public static final int ic_mode_comforttemporary=0x7f08023f;
        
        public static final int ic_mode_extra_heat=0x7f080240;
        
        public static final int ic_mode_extra_load=0x7f080241;
        
        public static final int ic_mode_on=0x7f080242;
        
        public static final int ic_mode_party=0x7f080243;
        
        public static final int ic_mode_permanent_load=0x7f080244;
        
        public static final int ic_mode_permanent_reduce=0x7f080245;
        
        public static final int ic_mode_pot_extra_heat=0x7f080246;
        
        public static final int ic_mode_pot_extra_load=0x7f080247;
        
        public static final int ic_mode_pot_vacation=0x7f080248;
        
        public static final int ic_mode_reduce=0x7f080249;
        
        public static final int ic_mode_reducedtemporary=0x7f08024a;
        
        public static final int ic_mode_shutdown=0x7f08024b;
        
        public static final int ic_mode_standby=0x7f08024c;
        
        public static final int ic_mode_sweep=0x7f08024d;
        
        public static final int ic_mode_sweeper=0x7f08024e;
        
        public static final int ic_mode_vacation=0x7f08024f;
        
        public static final int ic_mode_water_used=0x7f080250;
        
        public static final int ic_monitor_cellphone=0x7f080251;
        
        public static final int ic_notification_error=0x7f080256;
        
        public static final int ic_notification_info=0x7f080257;
        
        public static final int ic_notification_warning=0x7f080258;
        
        public static final int ic_pencil=0x7f080259;
        
        public static final int ic_pencil_disabled=0x7f08025a;
        
        public static final int ic_people=0x7f08025b;
        
        public static final int ic_person_add=0x7f08025c;
        
        public static final int ic_phone=0x7f08025d;
        
        public static final int ic_photo_library=0x7f08025e;
        
        public static final int ic_plus=0x7f08025f;
        
        public static final int ic_plus_circle=0x7f080260;
        
        public static final int ic_plus_circle_disabled=0x7f080261;
        
        public static final int ic_pot_fire_off=0x7f080262;
        
        public static final int ic_pot_fire_on=0x7f080263;
        
        public static final int ic_power=0x7f080264;
        
        public static final int ic_power_ignition=0x7f080265;
        
        public static final int ic_power_off=0x7f080266;
        
        public static final int ic_power_on=0x7f080267;
        
        public static final int ic_pump_active=0x7f080268;
        
        public static final int ic_pump_inactive=0x7f080269;
        
        public static final int ic_rotate=0x7f08026a;
        
        public static final int ic_screen_lock=0x7f08026d;
        
        public static final int ic_serviceanlagen=0x7f08026f;
        
        public static final int ic_sort=0x7f080270;
        
        public static final int ic_speak=0x7f080271;
        
        public static final int ic_star_outline=0x7f080272;
        
        public static final int ic_stat_notification=0x7f080273;
        
        public static final int ic_state_alarm_nxg=0x7f080274;
        
        public static final int ic_state_error=0x7f080275;
        
        public static final int ic_state_error_nxg=0x7f080276;
        
        public static final int ic_state_info_blue_nxg=0x7f080277;
        
        public static final int ic_state_info_nxg=0x7f080278;
        
        public static final int ic_state_offline=0x7f080279;
        
        public static final int ic_state_ready=0x7f08027a;
        
        public static final int ic_state_ready_nxg=0x7f08027b;
        
        public static final int ic_state_unsupported=0x7f08027c;
        
        public static final int ic_state_warning=0x7f08027d;
        
        public static final int ic_state_warning_nxg=0x7f08027e;
        
        public static final int ic_sys_systemcontrol=0x7f08027f;
        
        public static final int ic_sys_systemseparation=0x7f080280;
        
        public static final int ic_tab_component=0x7f080281;
        
        public static final int ic_tab_home=0x7f080282;
        
        public static final int ic_tab_info=0x7f080283;
        
        public static final int ic_tabbar=0x7f080284;
        
        public static final int ic_touch=0x7f080285;
        
        public static final int ic_undo=0x7f080286;
        
        public static final int ic_update=0x7f080287;
        
        public static final int ic_visibility_off=0x7f080288;
        
        public static final int ic_visibility_on=0x7f080289;
        
        public static final int ic_weather_cloudy=0x7f08028a;
        
        public static final int ic_weather_fog=0x7f08028b;
        
        public static final int ic_weather_hail=0x7f08028c;
        
        public static final int ic_weather_lightning=0x7f08028d;
        
        public static final int ic_weather_lightning_rainy=0x7f08028e;
        
        public static final int ic_weather_not_found=0x7f08028f;
        
        public static final int ic_weather_partly_rainy=0x7f080290;
        
        public static final int ic_weather_pouring=0x7f080291;
        
        public static final int ic_weather_rain=0x7f080292;
        
        public static final int ic_weather_snow=0x7f080293;
        
        public static final int ic_weather_snowy_rainy=0x7f080294;
        
        public static final int ic_weather_sun=0x7f080295;
        
        public static final int ic_weather_very_cloudy=0x7f080296;
        
        public static final int ic_weather_windy=0x7f080297;
        
        public static final int line_chart=0x7f080299;
        
        public static final int ll_connect_inactive=0x7f08029a;
        
        public static final int login_cursor=0x7f08029b;
        
        public static final int mode_auto=0x7f0802b8;
        
        public static final int mode_autotime=0x7f0802b9;
        
        public static final int mode_comfortpermanent=0x7f0802ba;
        
        public static final int mode_comforttemporary=0x7f0802bb;
        
        public static final int mode_fire=0x7f0802bc;
        
        public static final int mode_fireoff=0x7f0802bd;
        
        public static final int mode_heating=0x7f0802be;
        
        public static final int mode_igniteauto=0x7f0802bf;
        
        public static final int mode_ignitelog=0x7f0802c0;
        
        public static final int mode_ignitetime=0x7f0802c1;
        
        public static final int mode_loading_in=0x7f0802c2;
        
        public static final int mode_loading_in_out=0x7f0802c3;
        
        public static final int mode_loading_none=0x7f0802c4;
        
        public static final int mode_loading_out=0x7f0802c5;
        
        public static final int mode_loadplus=0x7f0802c6;
        
        public static final int mode_off=0x7f0802c7;
        
        public static final int mode_on=0x7f0802c8;
        
        public static final int mode_permanentload=0x7f0802c9;
        
        public static final int mode_pump=0x7f0802ca;
        
        public static final int mode_rawwater=0x7f0802cb;
        
        public static final int mode_reducedpermanent=0x7f0802cc;
        
        public static final int mode_reducedtemporary=0x7f0802cd;
        
        public static final int mode_sleep=0x7f0802ce;
        
        public static final int mode_standby=0x7f0802cf;
        
        public static final int no_alarm=0x7f0802f6;
        
        public static final int notification=0x7f0802f7;
        
        public static final int progress_circle=0x7f080305;
        
        public static final int show_password_selector=0x7f080306;
        
        public static final int sys_autonomicload=0x7f080307;
        
        public static final int sys_autonomicload01=0x7f080308;
        
        public static final int sys_autonomicload02=0x7f080309;
        
        public static final int sys_autonomicload03=0x7f08030a;
        
        public static final int sys_autonomicload04=0x7f08030b;
        
        public static final int sys_autonomicload05=0x7f08030c;
        
        public static final int sys_autonomicload06=0x7f08030d;
        
        public static final int sys_autonomicload07=0x7f08030e;
        
        public static final int sys_autonomicload08=0x7f08030f;
        
        public static final int sys_autonomicload09=0x7f080310;
        
        public static final int sys_autonomicload10=0x7f080311;
        
        public static final int sys_autonomicload11=0x7f080312;
        
        public static final int sys_autonomicload12=0x7f080313;
        
        public static final int sys_autonomicload13=0x7f080314;
        
        public static final int sys_autonomicload14=0x7f080315;
        
        public static final int sys_autonomicload15=0x7f080316;
        
        public static final int sys_autonomicload16=0x7f080317;
        
        public static final int sys_buffer01=0x7f080318;
        
        public static final int sys_buffer02=0x7f080319;
        
        public static final int sys_buffer03=0x7f08031a;
        
        public static final int sys_buffer04=0x7f08031b;
        
        public static final int sys_buffer05=0x7f08031c;
        
        public static final int sys_buffer06=0x7f08031d;
        
        public static final int sys_buffer07=0x7f08031e;
        
        public static final int sys_buffer08=0x7f08031f;
        
        public static final int sys_buffer09=0x7f080320;
        
        public static final int sys_buffer10=0x7f080321;
        
        public static final int sys_buffer11=0x7f080322;
        
        public static final int sys_buffer12=0x7f080323;
        
        public static final int sys_buffer13=0x7f080324;
        
        public static final int sys_buffer14=0x7f080325;
        
        public static final int sys_buffer15=0x7f080326;
        
        public static final int sys_buffer16=0x7f080327;
        
        public static final int sys_circpump01=0x7f080328;
        
        public static final int sys_circpump02=0x7f080329;
        
        public static final int sys_circpump03=0x7f08032a;
        
        public static final int sys_circpump04=0x7f08032b;
        
        public static final int sys_circpump05=0x7f08032c;
        
        public static final int sys_circpump06=0x7f08032d;
        
        public static final int sys_circpump07=0x7f08032e;
        
        public static final int sys_circpump08=0x7f08032f;
        
        public static final int sys_circpump09=0x7f080330;
        
        public static final int sys_circpump10=0x7f080331;
        
        public static final int sys_circpump11=0x7f080332;
        
        public static final int sys_circpump12=0x7f080333;
        
        public static final int sys_circpump13=0x7f080334;
        
        public static final int sys_circpump14=0x7f080335;
        
        public static final int sys_circpump15=0x7f080336;
        
        public static final int sys_circpump16=0x7f080337;
        
        public static final int sys_diffregulator01=0x7f080338;
        
        public static final int sys_diffregulator02=0x7f080339;
        
        public static final int sys_diffregulator03=0x7f08033a;
        
        public static final int sys_diffregulator04=0x7f08033b;
        
        public static final int sys_diffregulator05=0x7f08033c;
        
        public static final int sys_diffregulator06=0x7f08033d;
        
        public static final int sys_diffregulator07=0x7f08033e;
        
        public static final int sys_diffregulator08=0x7f08033f;
        
        public static final int sys_diffregulator09=0x7f080340;
        
        public static final int sys_diffregulator10=0x7f080341;
        
        public static final int sys_diffregulator11=0x7f080342;
        
        public static final int sys_diffregulator12=0x7f080343;
        
        public static final int sys_diffregulator13=0x7f080344;
        
        public static final int sys_diffregulator14=0x7f080345;
        
        public static final int sys_diffregulator15=0x7f080346;
        
        public static final int sys_diffregulator16=0x7f080347;
        
        public static final int sys_filllevel=0x7f080348;
        
        public static final int sys_filllevel01=0x7f080349;
        
        public static final int sys_filllevel02=0x7f08034a;
        
        public static final int sys_filllevel03=0x7f08034b;
        
        public static final int sys_filllevel04=0x7f08034c;
        
        public static final int sys_filllevel05=0x7f08034d;
        
        public static final int sys_filllevel06=0x7f08034e;
        
        public static final int sys_filllevel07=0x7f08034f;
        
        public static final int sys_filllevel08=0x7f080350;
        
        public static final int sys_filllevel09=0x7f080351;
        
        public static final int sys_filllevel10=0x7f080352;
        
        public static final int sys_filllevel11=0x7f080353;
        
        public static final int sys_filllevel12=0x7f080354;
        
        public static final int sys_filllevel13=0x7f080355;
        
        public static final int sys_filllevel14=0x7f080356;
        
        public static final int sys_filllevel15=0x7f080357;
        
        public static final int sys_filllevel16=0x7f080358;
        
        public static final int sys_heat01=0x7f080359;
        
        public static final int sys_heat02=0x7f08035a;
        
        public static final int sys_heat03=0x7f08035b;
        
        public static final int sys_heat04=0x7f08035c;
        
        public static final int sys_heat05=0x7f08035d;
        
        public static final int sys_heat06=0x7f08035e;
        
        public static final int sys_heat07=0x7f08035f;
        
        public static final int sys_heat08=0x7f080360;
        
        public static final int sys_heat09=0x7f080361;
        
        public static final int sys_heat10=0x7f080362;
        
        public static final int sys_heat11=0x7f080363;
        
        public static final int sys_heat12=0x7f080364;
    }
}
