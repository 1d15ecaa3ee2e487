{"width": 320, "height": 480,
 "views": [
  {"name": "lbltitle", "type": "Label", "left": 20, "top": 160, "width": 280, "height": 60, "text": "دعوت به مسابقه", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2E5E3E"},
  {"name": "lblyes", "type": "Label", "left": 170, "top": 230, "width": 130, "height": 50, "text": "بله", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblno", "type": "Label", "left": 20, "top": 230, "width": 130, "height": 50, "text": "نه", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"}
 ]}
